package mlerrors;

/**
 * An ML Kit failure with its error code.
 */
public class MlKitException extends Exception {
    public final int code;

    /**
     * The message and cause go to Exception; code is kept for callers to branch on.
     */
    public MlKitException(int code, Throwable cause, String message) {
        super(message, cause);
        this.code = code;
    }
}
