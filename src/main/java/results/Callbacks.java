package results;

/** The caller's callbacks for a pending result, handed in by the host. */
public interface Callbacks {
    /**
     * code and detail describe the failure; error is the exception behind it.
     */
    void deliverError(int code, Object detail, Exception error);
}
