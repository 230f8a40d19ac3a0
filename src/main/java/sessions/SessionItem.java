/*
 * Ties a preacquired session to its manager and event dispatcher; session and released stay null
 * and false until set.
 */
package sessions;

/** A session acquired ahead of playback. */
public final class SessionItem {
    public final SessionManager manager;
    public final Object eventDispatcher;
    public SessionManager.Session session;
    public boolean released;

    public SessionItem(SessionManager manager, Object eventDispatcher) {
        this.manager = manager;
        this.eventDispatcher = eventDispatcher;
    }
}
