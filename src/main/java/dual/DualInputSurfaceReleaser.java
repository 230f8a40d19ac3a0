package dual;

import android.graphics.SurfaceTexture;
import android.view.Surface;

/** Frees a dual processor's input texture and surface once the request lets go of them. */
public class DualInputSurfaceReleaser {
    public final DualSurfaceProcessor processor;
    public final SurfaceTexture texture;
    public final Surface surface;

    public DualInputSurfaceReleaser(DualSurfaceProcessor processor, SurfaceTexture texture, Surface surface) {
        this.processor = processor;
        this.texture = texture;
        this.surface = surface;
    }
}
