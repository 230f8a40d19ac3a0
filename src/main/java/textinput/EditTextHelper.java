package textinput;

import android.widget.EditText;

/** Helps with the input of an edit text. */
public class EditTextHelper {
    public final EditText text;

    public EditTextHelper(EditText text) {
        // Holds the edit text for this helper's lifetime; never reassigned.
        this.text = text;
    }
}
