/*
 * Accepts tasks as an Executor without running them itself: each task goes onto the shared queue,
 * then a TaskRunnable built around this instance is launched on the delegate. Through the public
 * fields, that worker can reach both the queue and the active-worker count.
 */
package executors;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

import app.async.TaskRunnable;

/** Runs queued work on workers started on a delegate executor, one queued task per worker. */
public final class TaskWorker implements Executor {
    public final String name;
    public final Queue<Runnable> workQueue = new ConcurrentLinkedQueue<>();
    public final AtomicInteger activeWorkers = new AtomicInteger();
    private final Executor delegate;

    public TaskWorker(String name, Executor delegate) {
        this.name = name;
        this.delegate = delegate;
    }

    @Override
    public void execute(Runnable task) {
        // The task is enqueued before the worker starts, so it is already in the queue when the
        // worker runs.
        workQueue.add(task);
        startWorker();
    }

    public void startWorker() {
        // The count rises before the delegate gets the worker, so it never lags behind a worker
        // that is already running.
        activeWorkers.incrementAndGet();
        delegate.execute(new TaskRunnable(this, 12));
    }
}
