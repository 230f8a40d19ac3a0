package capture;

/** A capture to run once. */
public class CaptureTask {
    public final Runnable capture;

    public CaptureTask(Runnable capture) {
        this.capture = capture;
    }

    public void execute() {
        // Runs on the calling thread, so exceptions from the capture reach the caller.
        capture.run();
    }
}
