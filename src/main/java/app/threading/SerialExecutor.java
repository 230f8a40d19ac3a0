package app.threading;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

import app.async.TaskRunnable;

/** Runs its tasks in order, one at a time, on a delegate executor; state 1 is idle, 4 running. */
public class SerialExecutor implements Executor {
    public final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    private final Executor delegate;
    private final TaskRunnable worker = new TaskRunnable(this, 6);
    public int state = 1;
    public long runCount;

    public SerialExecutor(Executor delegate) {
        this.delegate = delegate;
    }

    @Override
    public void execute(Runnable task) {
        // ArrayDeque is not thread-safe, so adds happen under the queue's lock.
        synchronized (queue) {
            queue.add(task);
        }
        // The worker is posted once for every task, and one worker instance is shared by all
        // posts.
        delegate.execute(worker);
    }
}
