/*
 * Tests ReactSwipeRefreshLayout placed inside a FrameLayout that also implements RootView and
 * records every disallow request and native gesture start or end into seen. Touch events come from
 * MotionEvent.obtain, where action 0 is down, 1 up and 2 move. The tests cover delegating the
 * scroll check to a target view, reporting a vertical pull as a native gesture, and deferring the
 * spinner offset and refreshing state until first layout.
 */
package app.refresh

import android.view.*
import android.widget.FrameLayout
import com.facebook.react.uimanager.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*

@RunWith(RobolectricTestRunner::class)
class ReactSwipeRefreshLayoutTest {
    val context = RuntimeEnvironment.getApplication()
    val seen = ArrayList<Any>()
    val root: ViewGroup = object : FrameLayout(context), RootView {
        override fun requestDisallowInterceptTouchEvent(b: Boolean) { seen.add(b) }
        override fun onChildStartedNativeGesture(v: View, ev: MotionEvent) { seen.add("start") }
        override fun onChildEndedNativeGesture(v: View, ev: MotionEvent) { seen.add("end") }
    }
    val layout = ReactSwipeRefreshLayout(ThemedReactContext(context)).also { root.addView(it) }
    // Builds an event at time 0 with the given action and position and no meta state.
    fun ev(action: Int, x: Float, y: Float) = MotionEvent.obtain(0, 0, action, x, y, 0)

    @Test
    fun scrollCheckAndDisallowGoToChildAndParent() {
        val scrolled = object : View(context) { override fun canScrollVertically(d: Int) = true }
        layout.target = scrolled
        assertTrue(layout.canChildScrollUp())
        // After a child view is added, canChildScrollUp answers false even though the target could
        // still scroll.
        layout.addView(View(context))
        assertFalse(layout.canChildScrollUp())
        layout.requestDisallowInterceptTouchEvent(true)
        assertEquals(listOf(true), seen)
    }

    @Test
    fun pullIsReportedAsNativeGestureButSidewaysDragIsNot() {
        layout.onInterceptTouchEvent(ev(0, 0f, 0f))
        // A 90 move sideways is not intercepted and also keeps the later vertical move in the same
        // gesture from being intercepted.
        assertFalse(layout.onInterceptTouchEvent(ev(2, 90f, 0f)))
        assertFalse(layout.onInterceptTouchEvent(ev(2, 0f, 90f)))
        layout.onInterceptTouchEvent(ev(0, 0f, 0f))
        // After a fresh down, a 90 vertical move is intercepted.
        assertTrue(layout.onInterceptTouchEvent(ev(2, 0f, 90f)))
        layout.onTouchEvent(ev(1, 0f, 90f))
        // The intercepted pull reports start, then one disallow request, and the up event reports
        // end.
        assertEquals(listOf("start", true, "end"), seen)
    }

    @Test
    fun offsetAndRefreshingWaitForFirstLayout() {
        layout.setProgressViewOffset(0f)
        layout.setRefreshing(true)
        assertFalse(layout.refreshingFlag)
        layout.layout(0, 0, 10, 10)
        // Neither the offset nor refreshing applies before layout; after it, offset 0 gives a
        // start of -40 and an end of 24.
        assertEquals(listOf(-40, 24), listOf(layout.spinnerStartOffset, layout.spinnerEndOffset))
        assertTrue(layout.refreshingFlag)
        // A later offset of 10 moves the start from -40 to -30, and the refreshing flag reads
        // false again afterwards.
        layout.setProgressViewOffset(10f)
        assertEquals(-30, layout.spinnerStartOffset)
        assertFalse(layout.refreshingFlag)
    }
}
