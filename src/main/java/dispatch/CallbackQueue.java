package dispatch;

import java.util.ArrayList;

/** Callbacks queued to run together; pending fills while current runs. */
public final class CallbackQueue {
    public final Object lock = new Object();
    /**
     * Typed Object though it starts as an ArrayList, so callers cast it.
     */
    public Object current = new ArrayList<>();
    public Object pending = new ArrayList<>();
}
