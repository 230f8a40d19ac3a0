package session;

/** A request for a session, completed through its completer. */
public class SessionRequest {
    /**
     * Untyped; null until a completer is set.
     */
    public Object completer;
}
