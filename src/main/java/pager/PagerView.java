package pager;

import android.content.Context;
import android.view.View;

/** A view that shows one page of several at a time. */
public class PagerView extends View {
    /**
     * Starts true, and currentItem starts at 0.
     */
    public boolean userInputEnabled = true;
    private int currentItem;

    public PagerView(Context context) {
        super(context);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int item, boolean smoothScroll) {
        currentItem = item;
    }
}
