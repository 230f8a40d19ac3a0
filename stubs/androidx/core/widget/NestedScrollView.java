// Stand-in for AndroidX core's NestedScrollView.
package androidx.core.widget;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * In this stub the view has no scrolling, unlike AndroidX's NestedScrollView.
 */
public class NestedScrollView extends FrameLayout {
    public NestedScrollView(Context context) {
        super(context);
    }
}
