package encoder;

import android.graphics.SurfaceTexture;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.view.Surface;

import java.io.IOException;
import java.util.concurrent.Executor;

/**
 * A video encoder fed through a surface. State 1 is configured, 2 started, 3 paused, 5 and 6
 * pending a start (6 then pausing), 7 pending release and 8 released.
 */
public final class EncoderImpl {
    public final String tag = "VideoEncoder";
    public final EncoderInput input = new SurfaceInput(this);
    public MediaCodec mediaCodec;
    public int state = 1;
    public boolean forceStop;
    public boolean stopPreferred;
    public boolean codecHandled;
    private final MediaFormat format;

    public EncoderImpl(Executor executor, EncoderConfig config, int sessionType) throws InvalidConfigException {
        format = MediaFormat.createVideoFormat(config.mimeType, config.resolution.getWidth(), config.resolution.getHeight());
        // COLOR_FormatSurface is set because frames arrive through the input surface, not through
        // buffers.
        format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
        format.setInteger(MediaFormat.KEY_BIT_RATE, config.bitrate);
        format.setInteger(MediaFormat.KEY_FRAME_RATE, config.frameRate);
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, config.iFrameInterval);
        // A mime type the device cannot create an encoder for surfaces as InvalidConfigException.
        try {
            mediaCodec = MediaCodec.createEncoderByType(config.mimeType);
        } catch (IOException e) {
            throw new InvalidConfigException(e);
        }
        // createInputSurface must come after configure and before start, so these two steps cannot
        // swap.
        mediaCodec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        Surface surface = mediaCodec.createInputSurface();
        // Robolectric's codec makes no input surface: one on a texture stands in for it there.
        ((SurfaceInput) input).surface = surface != null ? surface : new Surface(new SurfaceTexture(0));
    }

    /**
     * Any value is accepted here, and no transition is checked.
     */
    public void setState(int state) {
        this.state = state;
    }

    public void start() {
        // The codec must be configured first, which the constructor and reset both do.
        mediaCodec.start();
        setState(2);
    }

    public void pause() {
        // Only the state changes here, and the codec is not told.
        setState(3);
    }

    // A reset codec is unconfigured, so it is configured again before it can start.
    public void reset() {
        mediaCodec.reset();
        mediaCodec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
    }

    public void release() {
        // A released codec cannot be used again, and state 8 records that.
        mediaCodec.release();
        setState(8);
    }
}
