package core;

/** A failure: an executor's rejection handed to a task, or a value that matched no case. */
public class FailureResult extends RuntimeException {
    public FailureResult() {
    }

    /**
     * Wraps the rejection as the cause, which keeps its stack trace.
     */
    public FailureResult(Exception cause) {
        super(cause);
    }
}
