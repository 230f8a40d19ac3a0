package video;

import java.util.List;

import encoder.EncoderConfig;
import executors.SequentialExecutor;
import factory.EncoderFactory;

/** Records video through an encoder session that is set up for each surface request. */
public class VideoRecorder {
    public final EncoderFactory encoderFactory = new EncoderFactory();
    public final SequentialExecutor sequentialExecutor;
    public final SequentialExecutor executor;
    public final List<EncoderConfig> capabilities;
    public VideoEncoderSession encoderSession = new VideoEncoderSession();
    public EncoderConfig encoderConfig;
    public Object videoEncoder;
    public String mediaSpec;
    public boolean forceDefaultDataSpace;
    public boolean persistentRecording;

    public VideoRecorder(SequentialExecutor sequentialExecutor, SequentialExecutor executor, List<EncoderConfig> capabilities) {
        this.sequentialExecutor = sequentialExecutor;
        this.executor = executor;
        this.capabilities = capabilities;
    }

    /** The profile of the best quality that the camera supports. */
    public static recorder.Profile profilesFor(List<EncoderConfig> capabilities) {
        return new recorder.Profile(capabilities.get(0));
    }

    /** Completes once the current encoder session is released. */
    public com.google.common.util.concurrent.ListenableFuture<Object> pendingRelease() {
        if (encoderSession.releaseFuture != null) {
            return encoderSession.releaseFuture;
        }
        futures.SettableFuture released = new futures.SettableFuture();
        released.set(null);
        return released;
    }

    public boolean canReconfigure() {
        return !persistentRecording;
    }
}
