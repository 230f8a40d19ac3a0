package holders;

import futures.FutureListener;
import retry.SetupRetry;
import video.VideoEncoderSession;

/** Hears how setting up a recorder's encoder session ended. */
public class CameraSurfaceHolder implements FutureListener {
    public final SetupRetry retry;
    public final VideoEncoderSession session;

    public CameraSurfaceHolder(SetupRetry retry, VideoEncoderSession session, int kind, boolean flag) {
        this.retry = retry;
        this.session = session;
    }

    @Override
    public void onSuccess(Object videoEncoder) {
        retry.recorder.videoEncoder = videoEncoder;
    }
}
