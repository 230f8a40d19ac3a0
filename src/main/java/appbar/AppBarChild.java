package appbar;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

/**
 * An app bar that can lift above the content scrolling under it.
 */
public class AppBarChild extends LinearLayout {
    public boolean liftOnScroll;
    public boolean lifted;

    public AppBarChild(Context context) {
        super(context);
    }

    /**
     * Returns true only when the state actually changed, so callers can skip updates that change
     * nothing.
     */
    public boolean setLiftedState(boolean lifted) {
        boolean changed = this.lifted != lifted;
        this.lifted = lifted;
        return changed;
    }

    // Lifts while the scrolling view has content scrolled above its top.
    public boolean shouldLift(View scrollingView) {
        // A null view never lifts; either test alone is enough.
        return scrollingView != null && (scrollingView.canScrollVertically(-1) || scrollingView.getScrollY() > 0);
    }
}
