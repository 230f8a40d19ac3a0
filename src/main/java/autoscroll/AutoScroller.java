/*
 * Holds the view and list that auto-scrolling acts on, a ClampedScroller for its speed, and flags
 * for the animation's progress.
 */
package autoscroll;

import android.view.View;
import android.widget.AbsListView;

/** Scrolls a list while a touch stays near its edge. */
public final class AutoScroller {
    public final View target;
    public final AbsListView listView;
    public final ClampedScroller scroller = new ClampedScroller();
    public boolean animating;
    public boolean needsReset;
    public boolean needsCancel;

    public AutoScroller(View target, AbsListView listView) {
        this.target = target;
        this.listView = listView;
    }

    public boolean shouldAnimate() {
        // signum turns the velocity into -1, 0 or 1, so -3.2f asks whether the list can scroll up;
        // zero velocity never animates.
        int direction = (int) Math.signum(scroller.velocity);
        return direction != 0 && listView.canScrollList(direction);
    }
}
