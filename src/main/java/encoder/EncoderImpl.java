package encoder;

import android.media.MediaCodec;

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

    public EncoderImpl(Executor executor, EncoderConfig config, int sessionType) {
    }

    public void setState(int state) {
        this.state = state;
    }

    public void start() {
        mediaCodec.start();
        setState(2);
    }

    public void pause() {
        setState(3);
    }

    public void reset() {
        mediaCodec.reset();
    }

    public void release() {
        mediaCodec.release();
        setState(8);
    }
}
