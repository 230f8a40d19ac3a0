package back.navigation;

/**
 * Dispatches back presses to its callbacks; the owner's fallback runs when no animation finishes one.
 */
public class BackDispatcher {
    public final BackStack stack = new BackStack();
    public final Owner owner;

    public BackDispatcher(Owner owner) {
        this.owner = owner;
    }

    /** Starts a gesture for the callback when none is under way, with the event that finishes it. */
    public void notifyCallbackChanged(BackCallback callback, BackCallback changed) {
        // A gesture already under way keeps its callback, and this call leaves it untouched.
        if (stack.currentCallback == null) {
            stack.currentCallback = callback;
            // -1 marks a gesture begun through this method.
            stack.state = -1;
            // pendingEvent stays null when the stack has no animator.
            stack.pendingEvent = stack.createEvent(-1);
        }
    }

    /** What the dispatcher serves, with the fallback for back presses. */
    public static class Owner {
        public final Object fallback;

        public Owner(Object fallback) {
            this.fallback = fallback;
        }
    }
}
