/*
 * A one-shot completion: the first trySetResult or trySetError wins under lock, and later calls
 * return false. Completing wakes threads waiting on lock and runs then clears the queued
 * continuations. The three constants are already completed with null, true and false.
 */
package tasks;

import java.util.ArrayList;
import java.util.List;

/** A task that completes once, with a result or an error, and then runs its continuations. */
public class Task {
    public static final Task TASK_NULL = completed(null);
    public static final Task TASK_TRUE = completed(true);
    public static final Task TASK_FALSE = completed(false);

    public final Object lock = new Object();
    public boolean complete;
    public Object result;
    public Exception error;
    public final List<Runnable> continuations = new ArrayList<>();

    private static Task completed(Object value) {
        Task task = new Task();
        task.trySetResult(value);
        return task;
    }

    /**
     * Runs every queued continuation under lock on the calling thread, then clears the list so
     * each runs at most once.
     */
    public void runContinuations() {
        synchronized (lock) {
            for (Runnable continuation : continuations) continuation.run();
            continuations.clear();
        }
    }

    public boolean trySetResult(Object value) {
        return finish(value, null);
    }

    public boolean trySetError(Exception exception) {
        return finish(null, exception);
    }

    private boolean finish(Object value, Exception exception) {
        synchronized (lock) {
            // complete is set before notifyAll, so any waiter that is woken sees it true.
            if (complete) return false;
            complete = true;
            result = value;
            error = exception;
            lock.notifyAll();
            runContinuations();
            return true;
        }
    }
}
