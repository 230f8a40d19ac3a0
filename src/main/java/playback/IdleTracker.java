package playback;

/** Counts how long a session has been idle. */
public final class IdleTracker {
    public final Session session;
    public long idleMs;

    /**
     * Each tracker wraps the given state in a new session of its own.
     */
    public IdleTracker(Object state) {
        session = new Session(state);
    }

    /** The tracked session. */
    public static final class Session {
        public final Object state;

        Session(Object state) {
            this.state = state;
        }
    }
}
