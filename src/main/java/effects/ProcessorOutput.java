package effects;

import android.view.Surface;

import java.util.concurrent.Executor;

import listeners.OutputReleaseListener;

/** A processor's output surface, lent with a listener that hears when to let it go. */
public class ProcessorOutput {
    public final Surface surface;
    public Executor executor;
    public OutputReleaseListener releaseListener;

    public ProcessorOutput(Surface surface) {
        this.surface = surface;
    }

    /**
     * Each call replaces the stored executor and listener, and it always returns the same surface.
     */
    public Surface acquireSurface(Executor executor, OutputReleaseListener releaseListener) {
        this.executor = executor;
        this.releaseListener = releaseListener;
        return surface;
    }
}
