/*
 * Forwards frame callbacks to the Choreographer; the callback type is accepted but does not change
 * where a callback goes.
 */
package frames;

import android.view.Choreographer;

/** React Native's choreographer; it must be set up before callbacks are posted. */
public final class FrameScheduler {
    public static FrameScheduler instance;

    public void postFrameCallback(FrameCallbackType type, Choreographer.FrameCallback callback) {
        // Choreographer.getInstance() is per thread, so a callback must be posted and removed on
        // the same looper thread.
        Choreographer.getInstance().postFrameCallback(callback);
    }

    /**
     * b only delegates to postFrameCallback.
     */
    public void b(FrameCallbackType type, Choreographer.FrameCallback callback) {
        postFrameCallback(type, callback);
    }

    public void d(FrameCallbackType type, Choreographer.FrameCallback callback) {
        Choreographer.getInstance().removeFrameCallback(callback);
    }
}
