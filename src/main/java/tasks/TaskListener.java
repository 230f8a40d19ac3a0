package tasks;

/**
 * The continuation of a task: completes its own task when the action has run.
 */
public class TaskListener {
    public final TaskSource source;

    public TaskListener(TaskSource source) {
        this.source = source;
    }

    public void setException(Exception error) {
        // Locks the source itself, so the error is set only if not done; later errors are dropped.
        synchronized (source) {
            if (!source.done) {
                source.done = true;
                source.error = error;
            }
        }
    }
}
