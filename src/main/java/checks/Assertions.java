package checks;

/**
 * Checks on the program's own state.
 */
public final class Assertions {
    public static void checkState(boolean expression) {
        if (!expression) {
            // Throws with no message; Preconditions.checkState is the one to use when a reason
            // should show.
            throw new IllegalStateException();
        }
    }
}
