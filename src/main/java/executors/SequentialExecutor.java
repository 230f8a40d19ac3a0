package executors;

import app.threading.SerialExecutor;

import java.util.concurrent.Executor;

/**
 * The serial executor under the name the event store's tasks use: tasks run one after another, in
 * order, on a delegate executor.
 */
public final class SequentialExecutor extends SerialExecutor {
    public SequentialExecutor(Executor delegate) {
        // All ordering comes from SerialExecutor; this class adds only the name.
        super(delegate);
    }
}
