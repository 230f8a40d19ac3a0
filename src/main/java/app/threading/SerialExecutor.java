package app.threading;

import java.util.concurrent.Executor;

import executors.SequentialExecutor;

/** Runs its tasks in order, one at a time, on a delegate executor. */
public final class SerialExecutor implements Executor {
    private final SequentialExecutor sequential;

    public SerialExecutor(Executor delegate) {
        sequential = new SequentialExecutor(delegate);
    }

    @Override
    public void execute(Runnable task) {
        sequential.execute(task);
    }
}
