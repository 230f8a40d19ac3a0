package encoder;

import android.view.Surface;

import java.util.concurrent.Executor;

/**
 * An encoder input through a surface; the listener hears of the surface.
 */
public final class SurfaceInput implements EncoderInput {
    public final Object lock = new Object();
    public final EncoderImpl encoder;
    public Object surfaceUpdateListener;
    public Executor surfaceUpdateExecutor;
    public Surface surface;

    /**
     * Package-private, so only code in the encoder package, such as EncoderImpl, can build one.
     */
    SurfaceInput(EncoderImpl encoder) {
        this.encoder = encoder;
    }
}
