package processing;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * Renders camera frames through its GL renderer on the GL thread's executor.
 */
public class DefaultSurfaceProcessor {
    public final GlRenderer glRenderer = new GlRenderer();
    /**
     * Iterates in the order the snapshots were requested.
     */
    public final Map<SnapshotTask, Object> pendingSnapshots = new LinkedHashMap<>();
    public final Executor glExecutor;
    public boolean released;

    public DefaultSurfaceProcessor(Executor glExecutor) {
        this.glExecutor = glExecutor;
    }

    /**
     * Runs the task on the GL executor, or the fallback once the processor is released.
     */
    public void executeSafely(Runnable task, Runnable fallback) {
        // After release the task never runs; the fallback runs on the caller's thread instead.
        if (released) {
            fallback.run();
        } else {
            glExecutor.execute(task);
        }
    }
}
