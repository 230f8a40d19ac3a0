/*
 * Executor that puts each submitted task on a concurrent queue and then posts a DeferredAction
 * over this queue to the wrapped executor, once for each task.
 */
package app.tasks3;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

/** Runs its tasks one at a time on an executor. */
public final class SerialQueue implements Executor {
    public final Executor executor;
    public final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    public final AtomicBoolean running = new AtomicBoolean();

    public SerialQueue(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void execute(Runnable task) {
        // The task is queued before the action is posted, so the action can find it when it runs.
        tasks.add(task);
        executor.execute(new DeferredAction(this, 0));
    }
}
