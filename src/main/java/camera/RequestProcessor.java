package camera;

import java.util.ArrayDeque;

/** Queues capture requests for the capture session. */
public final class RequestProcessor {
    public final ArrayDeque<Request> pending = new ArrayDeque<>();

    public void submit(Request request) {
        // Kept in submission order; nothing is sent to the session here.
        pending.add(request);
    }
}
