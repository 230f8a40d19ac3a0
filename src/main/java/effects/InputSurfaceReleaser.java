package effects;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import camera.SurfaceRequest;

/** Frees a processor's input texture and surface once the request lets go of them. */
public class InputSurfaceReleaser {
    public final EffectSurfaceProcessor processor;
    /**
     * Null when built by DualInputSurfaceReleaser, which passes no request.
     */
    public final SurfaceRequest request;
    public final SurfaceTexture texture;
    public final Surface surface;

    public InputSurfaceReleaser(EffectSurfaceProcessor processor, SurfaceRequest request, SurfaceTexture texture, Surface surface) {
        this.processor = processor;
        this.request = request;
        this.texture = texture;
        this.surface = surface;
    }
}
