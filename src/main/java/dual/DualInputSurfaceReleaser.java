package dual;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import effects.InputSurfaceReleaser;

/** Frees a dual processor's input texture and surface once the request lets go of them. */
public class DualInputSurfaceReleaser extends InputSurfaceReleaser {
    public DualInputSurfaceReleaser(DualSurfaceProcessor processor, SurfaceTexture texture, Surface surface) {
        // There is no surface request here, so request is always null for this releaser.
        super(processor, null, texture, surface);
    }
}
