package holders;

import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import futures.FutureListener;
import retry.SetupRetry;
import video.VideoEncoderSession;

/**
 * A holder whose fields serve its kind: a recorder's owner, (kind 16) a library entry in an APK,
 * or (kind 26) the set-up attempt that hears how configuring its encoder session ended.
 */
public class CameraSurfaceHolder implements FutureListener {
    public Object owner;
    public ZipFile zipFile;
    public ZipEntry entry;
    public SetupRetry retry;
    public VideoEncoderSession session;

    public CameraSurfaceHolder(int kind, boolean flag) {
    }

    /**
     * For kind 26: the retry whose recorder is given the configured encoder.
     */
    public CameraSurfaceHolder(SetupRetry retry, VideoEncoderSession session, int kind, boolean flag) {
        this.retry = retry;
        this.session = session;
    }

    @Override
    public void onSuccess(Object videoEncoder) {
        // Success stores the encoder on the retry's recorder; failures use FutureListener's
        // default, which does nothing.
        retry.recorder.videoEncoder = videoEncoder;
    }
}
