package tasks;

/**
 * A task that completes once: with a result, cancelled, or with an error.
 */
public class TaskSource {
    public boolean done;
    public boolean canceled;
    public Object result;
    public Exception error;

    /**
     * Whichever completion comes first wins; later calls return false and leave the state alone.
     */
    public synchronized boolean trySetResult(Object result) {
        if (done) {
            return false;
        }
        this.result = result;
        return done = true;
    }

    public synchronized boolean trySetCanceled() {
        if (done) {
            return false;
        }
        return done = canceled = true;
    }
}
