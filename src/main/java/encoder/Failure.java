package encoder;

/** An encoder's error, with its message and cause. */
public class Failure extends Exception {
    /**
     * Keeps both message and cause, so getCause returns the encoder's own error.
     */
    public Failure(String message, Throwable cause) {
        super(message, cause);
    }
}
