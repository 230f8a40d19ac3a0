/*
 * Delivers one MediaConfig to each listener it is invoked on, as a ListenerEvent.
 */
package callbacks;

import app.tasks4.Acceptor;
import config.MediaConfig;
import listeners.ListenerEvent;

/** Hands a track's configuration to each listener. */
public final class TrackCallback implements ListenerEvent {
    private final MediaConfig config;

    public TrackCallback(MediaConfig config, int kind) {
        this.config = config;
    }

    /**
     * Every listener must be an Acceptor; any other type throws ClassCastException.
     */
    @Override
    public void invoke(Object listener) {
        ((Acceptor) listener).accept(config);
    }
}
