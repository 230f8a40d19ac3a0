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

    /** Hands the gesture in progress from one callback to the other. */
    public void notifyCallbackChanged(BackCallback from, BackCallback to) {
        if (stack.currentCallback == from) {
            stack.currentCallback = to;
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
