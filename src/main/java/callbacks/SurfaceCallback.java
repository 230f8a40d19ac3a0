package callbacks;

import camera.SurfaceRequest;
import io.flutter.view.TextureRegistry;

/**
 * Follows the producer's surface for a camera request.
 */
public final class SurfaceCallback implements TextureRegistry.SurfaceProducer.Callback {
    public final SurfaceRequest request;
    public final int kind;

    public SurfaceCallback(SurfaceRequest request, int kind) {
        this.request = request;
        this.kind = kind;
    }
}
