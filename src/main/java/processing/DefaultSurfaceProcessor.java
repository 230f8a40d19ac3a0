package processing;

import java.util.concurrent.Executor;

/**
 * Renders camera frames through its GL renderer on the GL thread's executor.
 */
public class DefaultSurfaceProcessor {
    public final GlRenderer glRenderer = new GlRenderer();
    public final Executor glExecutor;
    public boolean released;

    public DefaultSurfaceProcessor(Executor glExecutor) {
        this.glExecutor = glExecutor;
    }
}
