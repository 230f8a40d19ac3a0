package recycler;

import android.graphics.Rect;
import android.view.ViewGroup;

/** An item's margins, and the insets its decorations add. */
public class LayoutParams extends ViewGroup.MarginLayoutParams {
    /**
     * Filled by decorations; a new Rect is all zero, so undecorated items add nothing.
     */
    public final Rect decorInsets = new Rect();

    public LayoutParams(int width, int height) {
        super(width, height);
    }
}
