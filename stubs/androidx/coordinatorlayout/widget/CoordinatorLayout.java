// Stand-in for androidx.coordinatorlayout's CoordinatorLayout: a layout whose children coordinate their scrolling.
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.widget.FrameLayout;

public class CoordinatorLayout extends FrameLayout {
    public CoordinatorLayout(Context context) {
        super(context);
    }
}
