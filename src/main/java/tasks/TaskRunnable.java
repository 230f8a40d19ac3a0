package tasks;

import completion.TaskCompletionSource;

/** Runs a continuation on a finished task and completes the next task with its outcome. */
public class TaskRunnable implements Runnable {
    final TaskContinuation continuation;
    final Task task;
    final TaskCompletionSource next;

    public TaskRunnable(TaskContinuation continuation, Task task, TaskCompletionSource next, int kind) {
        this.continuation = continuation;
        this.task = task;
        this.next = next;
    }

    @Override
    public void run() {
        // Any exception from the continuation completes next with that error instead of escaping
        // run.
        try {
            next.setResult(continuation.then(task));
        } catch (Exception e) {
            next.setError(e);
        }
    }
}
