package session;

/** A session that is open until closed. */
public class Session {
    public boolean closed;

    /**
     * Only sets the flag; calling it again changes nothing.
     */
    public void close() {
        closed = true;
    }
}
