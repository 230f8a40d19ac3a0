package app.tasks4;

/** Argument checks of the player code. */
public final class PlayerUtil {
    private PlayerUtil() {}

    public static void checkArgument(boolean expression) {
        if (!expression) {
            // Thrown without a message, so the stack trace is the only clue.
            throw new IllegalArgumentException();
        }
    }
}
