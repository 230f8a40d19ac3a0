package analytics;

import java.util.concurrent.CopyOnWriteArraySet;

import app.tasks4.Acceptor;

/** The listeners of playback events; once released, none is left. */
public final class ListenerSet extends CopyOnWriteArraySet<Acceptor> {
    /**
     * Removes every listener. Iterations already under way finish over their own snapshot.
     */
    public void release() {
        clear();
    }
}
