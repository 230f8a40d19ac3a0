package views;

import android.content.Context;
import android.widget.FrameLayout;

/** A frame layout that React Native mounts views into. */
public class ReactFrameLayout extends FrameLayout {
    /**
     * Code-only constructor; inflating from XML needs a Context and AttributeSet constructor.
     */
    public ReactFrameLayout(Context context) {
        super(context);
    }
}
