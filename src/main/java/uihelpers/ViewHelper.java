package uihelpers;

import android.view.View;

import com.facebook.react.uimanager.N_2;

/** Reads React Native facts off a view. */
public final class ViewHelper {
    public static int getSurfaceId(View view) {
        return view.getContext() instanceof N_2 ? ((N_2) view.getContext()).surfaceId : -1;
    }
}
