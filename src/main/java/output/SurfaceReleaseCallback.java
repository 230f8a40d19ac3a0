package output;

import android.view.Surface;

import handlers.SurfaceHandler;
import preview.CameraPreview;

/**
 * Told when the camera no longer uses a preview surface.
 */
public final class SurfaceReleaseCallback {
    /**
     * All three are fixed at construction.
     */
    public final CameraPreview preview;
    public final Surface surface;
    public final SurfaceHandler handler;

    public SurfaceReleaseCallback(CameraPreview preview, Surface surface, SurfaceHandler handler) {
        this.preview = preview;
        this.surface = surface;
        this.handler = handler;
    }
}
