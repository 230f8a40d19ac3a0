package capture;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

/** Runs tasks on a service that is shut down once, under the lock. */
public final class ShutdownExecutor implements Executor {
    public final Object lock = new Object();
    public final ExecutorService service;

    public ShutdownExecutor(ExecutorService service) {
        this.service = service;
    }

    @Override
    public void execute(Runnable task) {
        // Passes the task straight to the service; once the service is shut down it rejects the
        // task with RejectedExecutionException.
        service.execute(task);
    }
}
