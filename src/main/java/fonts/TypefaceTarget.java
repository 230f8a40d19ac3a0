package fonts;

import android.graphics.Typeface;
import android.widget.TextView;

/** Sets a loaded font on a text view. */
public final class TypefaceTarget {
    private final TextView view;

    public TypefaceTarget(TextView view) {
        this.view = view;
    }

    public void applyTypeface(Typeface typeface) {
        // Android views must be changed on the UI thread, so call this there.
        view.setTypeface(typeface);
    }
}
