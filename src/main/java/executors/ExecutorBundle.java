package executors;

import java.util.concurrent.Executor;

/** The executors that work runs on. */
public class ExecutorBundle {
    public final Executor backgroundExecutor;

    public ExecutorBundle(Executor backgroundExecutor) {
        // Kept as given; the bundle neither creates nor shuts it down.
        this.backgroundExecutor = backgroundExecutor;
    }
}
