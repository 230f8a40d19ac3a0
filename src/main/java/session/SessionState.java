package session;

/** A session's state; update() tells its listener of a change. */
public class SessionState {
    public boolean released;
    public Runnable listener;

    /**
     * Runs the listener on the calling thread; it must be set first.
     */
    public void update() {
        listener.run();
    }
}
