// Stand-in for the Giphy SDK's video player view.
package com.giphy.sdk.ui.views;

import android.content.Context;
import android.widget.FrameLayout;

public class GPHVideoPlayerView extends FrameLayout {
    public GPHVideoPlayerView(Context context) {
        super(context);
    }
}
