package encoding;

/** An encoding step to run once. */
public class EncoderTask {
    public final Runnable step;

    public EncoderTask(Runnable step) {
        this.step = step;
    }

    public void execute() {
        step.run();
    }
}
