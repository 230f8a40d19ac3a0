package app.dispatch;

import player.Pipeline;

/** The playback service's state: its pipeline. */
public final class ServiceDispatcher {
    /**
     * One state and one pipeline per dispatcher, made at construction.
     */
    public final State state = new State();

    /** What the service runs. */
    public static final class State {
        public final Pipeline pipeline = new Pipeline();
    }
}
