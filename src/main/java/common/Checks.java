/*
 * Throws IllegalArgumentException or IllegalStateException when a condition is false and returns
 * silently otherwise.
 */
package common;

/** Precondition checks. */
public final class Checks {
    public static void checkArgument(boolean expression, String template, Object... args) {
        if (!expression) {
            // The message is formatted only on failure, so a passing check costs no formatting.
            throw new IllegalArgumentException(String.format(template, args));
        }
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    public static void checkState(boolean expression, String message) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }
}
