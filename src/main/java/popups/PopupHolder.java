package popups;

import android.widget.AutoCompleteTextView;

/** A drop-down that follows its text view's popup. */
public final class PopupHolder extends ListPopup {
    public final AutoCompleteTextView popup;
    /**
     * Whether the popup is shown; false until set.
     */
    public boolean showing;

    public PopupHolder(AutoCompleteTextView popup) {
        this.popup = popup;
    }
}
