package app.refresh

import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ListView
import com.facebook.react.uimanager.events.NativeGestureUtil
import com.facebook.react.uimanager.ThemedReactContext
import pixel.PixelUtil
import swiperefresh.RefreshLayout
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * Pull-to-refresh container whose progress offset and refreshing state are only stored until the
 * first layout, then applied. Before that, setters record values without touching the spinner.
 */
class ReactSwipeRefreshLayout(reactContext: ThemedReactContext) : RefreshLayout(reactContext) {
    @JvmField
    var refreshing = false

    @JvmField
    var layoutComplete = false

    @JvmField
    var progressViewOffset = 0f

    @JvmField
    val touchSlop: Int = ViewConfiguration.get(reactContext).scaledTouchSlop

    // Used to prevent parent touch event interception if the child is handling horizontal swipe motions.
    @JvmField
    var initialTouchX = 0f

    @JvmField
    var isBeingDragged = false

    // Used to track if this view has previously intercepted its child's touch events due to
    // an attempt at pull-to-refresh so we can stop doing so if needed.
    @JvmField
    var touchIntercepted = false

    /**
     * Checks the first child, and uses the superclass target only when there is no child.
     * Direction -1 asks whether content can still scroll up, which keeps the pull from starting
     * mid-list.
     */
    override fun canChildScrollUp(): Boolean {
        val child: View? = getChildAt(0)
        return if (child != null) {
            child.canScrollVertically(-1)
        } else if (target is ListView) {
            (target as ListView).canScrollList(-1)
        } else {
            target.canScrollVertically(-1)
        }
    }

    /**
     * Super is not called, so this layout's own disallow state is never set by children; only
     * ancestors are told.
     */
    override fun requestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        parent?.requestDisallowInterceptTouchEvent(disallowIntercept)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                initialTouchX = ev.x
                isBeingDragged = false
            }

            // Once horizontal travel passes touchSlop, isBeingDragged latches until the next
            // ACTION_DOWN. The rest of the gesture then goes to the child and is never intercepted
            // for refresh.
            MotionEvent.ACTION_MOVE -> if (isBeingDragged || abs(ev.x - initialTouchX) > touchSlop) {
                isBeingDragged = true
                return false
            }
        }

        // Once the pull gesture is intercepted, report it as a native gesture and keep parents from taking it.
        return if (super.onInterceptTouchEvent(ev)) {
            NativeGestureUtil.notifyNativeGestureStarted(this, ev)
            touchIntercepted = true
            parent?.requestDisallowInterceptTouchEvent(true)
            true
        } else {
            false
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Runs only on the first layout: pending offset and refreshing values are pushed once, and
        // later layouts leave them alone.
        if (!layoutComplete) {
            layoutComplete = true
            setProgressViewOffset(progressViewOffset)
            setRefreshing(refreshing)
        }
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // Report the end of the intercepted native gesture when the pointer goes up.
        if (ev.actionMasked == MotionEvent.ACTION_UP && touchIntercepted) {
            NativeGestureUtil.notifyNativeGestureEnded(this, ev)
            touchIntercepted = false
        }
        return super.onTouchEvent(ev)
    }

    fun setProgressViewOffset(progressViewOffset: Float) {
        this.progressViewOffset = progressViewOffset
        if (layoutComplete) {
            val endPadding = progressCircleDiameter

            // actual start point, after which our view will be hidden.
            val start = (PixelUtil.toPixelFromDip(progressViewOffset) - 0).roundToInt()

            // the spinner will be shown if it is not swiped further than this.
            val end = (PixelUtil.toPixelFromDip(progressViewOffset + 64) - 0).roundToInt()
            // Both ends are shifted up by the circle diameter. For example, offset 0 dp at density
            // 2 with an 80 px circle gives start 0 and end 128, so spinner offsets are -80 and 48.
            val progressStart = start - endPadding
            val progressEnd = end - endPadding

            // Apply the custom spinner offsets and reset the spinner.
            spinnerStartOffset = progressStart
            spinnerEndOffset = progressEnd
            customStartUsed = true
            reset()
            refreshingFlag = false
        }
    }

    /**
     * Before layout only the field changes; onLayout later forwards it to super.
     */
    override fun setRefreshing(refreshing: Boolean) {
        this.refreshing = refreshing
        if (layoutComplete) {
            super.setRefreshing(refreshing)
        }
    }
}
