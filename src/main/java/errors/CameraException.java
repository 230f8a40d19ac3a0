package errors;

/** A camera operation that failed. */
public class CameraException extends Exception {
    /**
     * Checked, so callers must catch or declare the failure.
     */
    public CameraException(String message) {
        super(message);
    }
}
