package handles;

import java.util.concurrent.Future;

/** A handle on a running task; disposing it cancels the task. */
public final class TaskHandle {
    public final Future<?> task;

    public TaskHandle(Future<?> task) {
        this.task = task;
    }

    public void dispose() {
        // Passing true interrupts a running task; cancelling a finished task does nothing.
        task.cancel(true);
    }
}
