package backpress;

import android.animation.Animator;

/**
 * A back gesture waiting to finish, with the animation that finishes it.
 */
public class PendingEvent {
    public final Animator animator;

    /**
     * Keeps the animator as given; it is not started here.
     */
    public PendingEvent(Animator animator) {
        this.animator = animator;
    }
}
