package retry;

import video.VideoRecorder;

/** One attempt at setting up a recorder's video for a surface request. */
public class SetupRetry {
    public final VideoRecorder recorder;
    /**
     * Besides the recorder, all state starts unset: not cancelled, attempt 0, no input or output.
     */
    public boolean cancelled;
    public int attempt;
    public Object input;
    public Object output;

    public SetupRetry(VideoRecorder recorder) {
        this.recorder = recorder;
    }
}
