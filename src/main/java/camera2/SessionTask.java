package camera2;

import androidx.concurrent.futures.k;
import androidx.concurrent.futures.l_2;

/** Updates the session's config and completes once it is applied. */
public class SessionTask implements l_2 {
    final ControlSession session;

    public SessionTask(ControlSession session, int kind) {
        this.session = session;
    }

    @Override
    public Object h(k<Object> completer) {
        session.configUpdates++;
        completer.b(null);
        return "updateSessionConfigAsync";
    }
}
