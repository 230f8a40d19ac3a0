package uihelpers;

import android.view.View;

import com.facebook.react.uimanager.ThemedReactContext;

/** Reads React Native facts off a view. */
public final class ViewHelper {
    public static int getSurfaceId(View view) {
        // Returns -1 when the view's context is not a themed React context.
        return view.getContext() instanceof ThemedReactContext ? ((ThemedReactContext) view.getContext()).getSurfaceId() : -1;
    }
}
