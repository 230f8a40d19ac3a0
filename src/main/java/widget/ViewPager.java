package widget;

import android.content.Context;
import android.widget.FrameLayout;

/** A view that pages through its children. */
public class ViewPager extends FrameLayout {
    /**
     * Starts at 0, the first child; it is not checked against the child count.
     */
    public int currentItem;

    public ViewPager(Context context) {
        super(context);
    }
}
