package capture;

import android.util.Size;
import android.view.Surface;

import java.util.concurrent.Executor;
import java.util.function.Consumer;

// A camera's request for a surface; with no camera here, the surface is done with once supplied.
public final class SurfaceRequestInfo {
    public final Size resolution;
    public Surface surface;

    public SurfaceRequestInfo(Size resolution) {
        this.resolution = resolution;
    }

    public void supplySurface(Surface surface, Executor executor, Consumer<Object> onDone) {
        this.surface = surface;
        // The surface is stored before onDone is queued, so onDone gets this request with the
        // surface already set.
        executor.execute(() -> onDone.accept(this));
    }
}
