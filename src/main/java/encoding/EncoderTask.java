package encoding;

/** An encoding step to run once, as a capture task runs its capture. */
public class EncoderTask extends capture.CaptureTask {
    /**
     * Runs the given step the way CaptureTask runs a capture.
     */
    public EncoderTask(Runnable step) {
        super(step);
    }
}
