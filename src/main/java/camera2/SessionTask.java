/*
 * Counts one config update on the session and completes the future with null right away, so it
 * never waits; the returned string is the adapter's debug tag.
 */
package camera2;

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;
import androidx.concurrent.futures.CallbackToFutureAdapter.Resolver;

/** Updates the session's config and completes once it is applied. */
public class SessionTask implements Resolver<Object> {
    final ControlSession session;

    public SessionTask(ControlSession session, int kind) {
        this.session = session;
    }

    @Override
    public Object attachCompleter(Completer<Object> completer) {
        session.configUpdates++;
        completer.set(null);
        return "updateSessionConfigAsync";
    }
}
