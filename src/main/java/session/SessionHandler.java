package session;

/** Handles one session until shut down. */
public class SessionHandler {
    public boolean shutDown;

    public void shutdown() {
        // Only sets the flag; repeated calls change nothing.
        shutDown = true;
    }
}
