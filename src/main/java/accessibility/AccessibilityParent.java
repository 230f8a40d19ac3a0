package accessibility;

import android.content.Context;
import android.view.View;

/** The view that an accessibility order belongs to, tagged on each view it orders. */
public class AccessibilityParent extends View {
    /**
     * Built from a context alone; the class keeps no state of its own.
     */
    public AccessibilityParent(Context context) {
        super(context);
    }
}
