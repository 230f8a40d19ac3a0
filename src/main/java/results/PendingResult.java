package results;

/** A result not yet delivered: its code and detail. */
public class PendingResult {
    /**
     * Both fields start unset: code 0 and detail null.
     */
    public int code;
    public Object detail;
}
