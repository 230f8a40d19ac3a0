package encoder;

import java.util.concurrent.Executor;

/**
 * A video encoder fed through a surface.
 */
public final class EncoderImpl {
    public final String tag = "VideoEncoder";
    public final EncoderInput input = new SurfaceInput(this);

    public EncoderImpl(Executor executor, EncoderConfig config, int sessionType) {
    }
}
