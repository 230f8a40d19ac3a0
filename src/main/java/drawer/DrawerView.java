/*
 * A FrameLayout whose drawers are the children found by the gravity in their DrawerLayoutParams;
 * closing one clears its peek flag and shifts it off the layout's side.
 */
package drawer;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

/** A layout with drawers that slide in from its edges. */
public final class DrawerView extends FrameLayout {
    public boolean touchCanceled;
    public int lockMode;

    public DrawerView(Context context) {
        super(context);
    }

    public View findDrawer(int gravity) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Every child up to a match is cast, so a child with other params throws
            // ClassCastException; gravity must match exactly, and null comes back when none does.
            if (((DrawerLayoutParams) child.getLayoutParams()).gravity == gravity) {
                return child;
            }
        }
        return null;
    }

    public static boolean isDrawerView(View view) {
        return view.getLayoutParams() instanceof DrawerLayoutParams
                && ((DrawerLayoutParams) view.getLayoutParams()).gravity != Gravity.NO_GRAVITY;
    }

    /**
     * Both lock-mode lookups ignore the drawer and return the one shared lockMode.
     */
    public int getDrawerLockMode(View drawer) {
        return lockMode;
    }

    public int getLockMode(View drawer) {
        return lockMode;
    }

    /** Moves the drawer past its edge, off screen. */
    public void closeDrawer(View drawer) {
        ((DrawerLayoutParams) drawer.getLayoutParams()).isPeeking = false;
        boolean left = ((DrawerLayoutParams) drawer.getLayoutParams()).gravity == Gravity.LEFT;
        // Only exact Gravity.LEFT counts as left. With a drawer 300 wide and a layout 1080 wide, a
        // left drawer at 0 moves to -300 and a right one at 780 moves to 1080.
        drawer.offsetLeftAndRight((left ? -drawer.getWidth() : getWidth()) - drawer.getLeft());
    }
}
