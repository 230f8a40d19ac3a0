package dualprocessing;

import java.util.concurrent.Executor;

/**
 * A surface processor that renders two camera streams into one output.
 */
public class DualSurfaceProcessor extends processing.DefaultSurfaceProcessor {
    /**
     * Shares its simple name with dual.DualSurfaceProcessor, so imports must name the right
     * package.
     */
    public DualSurfaceProcessor(Executor glExecutor) {
        super(glExecutor);
    }
}
