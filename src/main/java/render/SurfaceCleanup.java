package render;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import java.util.function.Consumer;

// Releases a surface and its texture once they are done with.
public final class SurfaceCleanup implements Consumer<Object> {
    private final Surface surface;
    private final SurfaceTexture texture;

    /**
     * variant is not kept.
     */
    public SurfaceCleanup(int variant, Surface surface, SurfaceTexture texture) {
        this.surface = surface;
        this.texture = texture;
    }

    @Override
    public void accept(Object result) {
        // The surface is released before its texture, whatever the result.
        surface.release();
        texture.release();
    }
}
