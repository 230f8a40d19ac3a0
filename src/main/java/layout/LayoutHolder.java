package layout;

import android.content.Context;
import android.view.View;

/** A view that is measured and laid out again at its own bounds. */
public final class LayoutHolder extends View {
    /**
     * Needs a context, as every view does.
     */
    public LayoutHolder(Context context) {
        super(context);
    }
}
