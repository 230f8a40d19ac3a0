// Stand-in for the Giphy SDK's GIF view: f(view) asks for a new layout.
package com.giphy.sdk.ui.views;

import android.content.Context;
import android.widget.ImageView;

public class GifView extends ImageView {
    public GifView(Context context) {
        super(context);
    }

    public static void f(GifView view) {
        view.requestLayout();
    }
}
