/*
 * Adapts the platform's back callback, so a back invoked by the system reaches handleOnBackPressed
 * on the wrapped PlatformBackCallback.
 */
package back.navigation;

import android.window.OnBackAnimationCallback;

/**
 * Hands the platform's back invocation to a PlatformBackCallback.
 */
public final class BackCallbackAdapter implements OnBackAnimationCallback {
    public final PlatformBackCallback callback;

    public BackCallbackAdapter(PlatformBackCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onBackInvoked() {
        callback.handleOnBackPressed();
    }
}
