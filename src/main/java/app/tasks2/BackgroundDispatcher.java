package app.tasks2;

import java.util.concurrent.Executor;

/** Hands background tasks posted from the main thread to its executor. */
public class BackgroundDispatcher {
    /**
     * Fixed at construction.
     */
    public final Executor executor;

    public BackgroundDispatcher(Executor executor) {
        this.executor = executor;
    }
}
