package app.tasks4;

import android.os.Handler;

/** A handler that player and audio tasks are posted through. */
public final class AudioHandler {
    public final Handler handler;

    public AudioHandler(Handler handler) {
        this.handler = handler;
    }

    /**
     * Returns false when the handler's looper is quitting and the runnable was not queued.
     */
    public boolean post(Runnable runnable) {
        return handler.post(runnable);
    }
}
