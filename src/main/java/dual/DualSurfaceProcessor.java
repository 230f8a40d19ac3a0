package dual;

import android.graphics.SurfaceTexture;
import android.os.Handler;

import effects.EffectSurfaceProcessor;

/** A surface processor with two inputs: the camera stream and a thumbnail. */
public class DualSurfaceProcessor extends EffectSurfaceProcessor {
    public SurfaceTexture thumbnailTexture;
    public SurfaceTexture streamTexture;

    /**
     * The base class posts its executor's tasks to this handler, so GL work runs on its thread.
     */
    public DualSurfaceProcessor(Handler glHandler) {
        super(glHandler);
    }
}
