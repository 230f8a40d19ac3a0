package async;

/** The result of an asynchronous step. */
public class PendingResult {
    public final Object value;

    /**
     * Fixed once built and may be null.
     */
    public PendingResult(Object value) {
        this.value = value;
    }
}
