package capture;

/** A camera operation that could not complete. */
public class OperationError extends Exception {
    /**
     * Carries only a message and keeps no cause.
     */
    public OperationError(String message) {
        super(message);
    }
}
