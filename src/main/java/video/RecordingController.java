package video;

/** Controls a recording until it is finished. */
public class RecordingController {
    public boolean finished;

    /**
     * Finishing is one-way; calling it again changes nothing.
     */
    public void finish() {
        finished = true;
    }
}
