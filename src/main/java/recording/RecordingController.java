package recording;

/** Follows the video source a recording takes its frames from. */
public class RecordingController {
    public Object activeSource;
    public Object appliedSource;

    public void handleSourceChange() {
        // Makes the applied source match the active one, null included.
        appliedSource = activeSource;
    }
}
