package drawer;

import android.widget.FrameLayout;

/** A drawer's layout parameters: its edge, and whether it peeks out. */
public final class DrawerLayoutParams extends FrameLayout.LayoutParams {
    /**
     * Starts false, and closeDrawer clears it again.
     */
    public boolean isPeeking;

    public DrawerLayoutParams(int width, int height, int gravity) {
        super(width, height, gravity);
    }
}
