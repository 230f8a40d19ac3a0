package usecase;

/** An operation given up because something replaced or stopped it. */
public class CanceledOperationException extends Exception {
    /**
     * Checked, so callers must catch or declare it; the message is kept.
     */
    public CanceledOperationException(String message) {
        super(message);
    }
}
