package playback;

/** The state of a playback session. */
public final class SessionState {
    /**
     * True once the session has expired; false until set.
     */
    public boolean expired;
}
