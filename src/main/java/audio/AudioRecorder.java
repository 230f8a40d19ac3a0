package audio;

import executors.SequentialExecutor;
import holders.CameraSurfaceHolder;

/** Records audio for a recording; state 0 is configured, 1 started and 2 released. */
public class AudioRecorder {
    public int state;
    public SequentialExecutor callbackExecutor;
    public CameraSurfaceHolder callback;
}
