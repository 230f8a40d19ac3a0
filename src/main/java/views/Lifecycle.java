package views;

import android.view.View;

/** Handles a click on a bottom sheet. */
public interface Lifecycle {
    /**
     * Gets the clicked sheet view; the boolean result goes back to the caller.
     */
    boolean onSheetClick(View sheet);
}
