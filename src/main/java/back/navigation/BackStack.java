package back.navigation;

import android.animation.Animator;
import backpress.PendingEvent;
import db.StateHolder;

/**
 * The back gesture in progress: its callback, its state and the event waiting to finish it.
 */
public class BackStack {
    public final StateHolder flow = new StateHolder();
    public Object currentCallback;
    public int state;
    public PendingEvent pendingEvent;
    /** The animation that finishes a back gesture, when the app has one. */
    public Animator animator;

    /**
     * Returns null while animator is null, so callers must handle a missing event.
     */
    public PendingEvent createEvent(int state) {
        return animator == null ? null : new PendingEvent(animator);
    }
}
