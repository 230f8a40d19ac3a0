/*
 * Queues tasks for execution on its backend's executor. schedule adds a task to the ready queue
 * under the scheduler's lock, then submits a TaskRunnable built over this scheduler. nextTask
 * polls that queue under the same lock and returns null once it is empty.
 */
package scheduling;

import java.util.ArrayDeque;
import java.util.Queue;
import java.util.logging.Logger;

import app.async.TaskRunnable;

/** Runs ready tasks on its backend's executor. */
public final class TaskScheduler {
    public static final Logger logger = Logger.getLogger(TaskScheduler.class.getName());
    public final Backend backend;
    private final Queue<TaskNode> ready = new ArrayDeque<>();

    public TaskScheduler(Object executor) {
        backend = new Backend(executor);
    }

    public synchronized TaskNode nextTask() {
        return ready.poll();
    }

    public void schedule(TaskNode task) {
        synchronized (this) {
            ready.add(task);
        }
        ((java.util.concurrent.Executor) backend.executor).execute(new TaskRunnable(this, 21));
    }

    public static void runTask(TaskScheduler scheduler, TaskNode task) {
        task.work.run();
    }

    /** Where the scheduler's runs happen. */
    public static final class Backend {
        /**
         * Cast to Executor in schedule, so any other object fails there with ClassCastException.
         */
        public final Object executor;

        Backend(Object executor) {
            this.executor = executor;
        }
    }
}
