package effects;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.view.Surface;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

/** Processes camera frames on its GL thread: input surfaces, output surfaces and pending captures. */
public class EffectSurfaceProcessor implements SurfaceTexture.OnFrameAvailableListener {
    public final GlRenderer glRenderer = new GlRenderer();
    public final Handler glHandler;
    public final Executor glExecutor;
    public final List<PendingCapture> pendingCaptures = new ArrayList<>();
    public final Map<ProcessorOutput, Surface> outputSurfaces = new HashMap<>();
    public int inputSurfaceCount;

    public EffectSurfaceProcessor(Handler glHandler) {
        this.glHandler = glHandler;
        // Each execute posts to glHandler, so tasks run on the GL thread in the order they were
        // posted.
        this.glExecutor = glHandler::post;
    }

    @Override
    public void onFrameAvailable(SurfaceTexture texture) {
        // Drawing the frame to the outputs is the GL renderer's work.
    }
}
