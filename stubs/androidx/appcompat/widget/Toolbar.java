// Stand-in for AppCompat's Toolbar: v() shows its overflow menu.
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.FrameLayout;

public class Toolbar extends FrameLayout {
    public boolean overflowShown;

    public Toolbar(Context context) {
        super(context);
    }

    public void v() {
        overflowShown = true;
    }
}
