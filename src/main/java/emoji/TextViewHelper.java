package emoji;

import android.widget.TextView;

/** Helps a text view show emoji. */
public final class TextViewHelper {
    /**
     * Fixed at construction, so one helper serves exactly one text view.
     */
    public final TextView textView;

    public TextViewHelper(TextView textView) {
        this.textView = textView;
    }
}
