package swiperefresh;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * A layout that starts a refresh when its content, already at the top, is pulled down past the touch
 * slop; a progress spinner moves between its start and end offsets.
 */
public class RefreshLayout extends ViewGroup {
    public View target = this;
    public final int progressCircleDiameter;
    public int spinnerStartOffset;
    public int spinnerEndOffset;
    public int spinnerOffset;
    public boolean customStartUsed;
    public boolean refreshingFlag;
    private final int pullSlop;
    private float downY;

    public RefreshLayout(Context context) {
        super(context);
        // 40 dp in pixels: at density 2.0 the spinner is 80 px wide.
        progressCircleDiameter = (int) (40 * getResources().getDisplayMetrics().density);
        pullSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public boolean canChildScrollUp() {
        return target.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Never intercepts while disabled, refreshing, or while the content can still scroll up,
        // so the content scrolls first.
        if (!isEnabled() || canChildScrollUp() || refreshingFlag) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        }
        // Takes over only on a downward move beyond the touch slop: with a slop of 8 px, a 9 px
        // pull intercepts.
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && ev.getY() - downY > pullSlop;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        for (int i = 0; i < getChildCount(); i++) {
            // Every child fills the whole layout.
            getChildAt(i).layout(0, 0, right - left, bottom - top);
        }
    }

    /** Puts the spinner back at its start offset. */
    public void reset() {
        spinnerOffset = spinnerStartOffset;
    }

    public void setRefreshing(boolean refreshing) {
        refreshingFlag = refreshing;
        spinnerOffset = refreshing ? spinnerEndOffset : spinnerStartOffset;
    }
}
