package checks;

/** Checks on a caller's state. */
public final class Preconditions {
    public static void checkState(boolean expression, String message) {
        if (!expression) {
            // message becomes the exception's message, and a false check always throws.
            throw new IllegalStateException(message);
        }
    }
}
