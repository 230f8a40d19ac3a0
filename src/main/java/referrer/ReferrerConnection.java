package referrer;

import android.os.Handler;

/** A connection to the store's install referrer service; its callbacks are posted to the handler. */
public class ReferrerConnection {
    /**
     * Callbacks are posted to this handler instead of running on the caller's thread.
     */
    public final Handler handler;

    public ReferrerConnection(Handler handler) {
        this.handler = handler;
    }
}
