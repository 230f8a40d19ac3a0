package camera2;

/** A client of the camera's capture; restarted when enabled while open (states 4 and 5). */
public class CaptureClient {
    public boolean enabled;
    public int state;
    public int restarts;

    /**
     * Only counts the call; state and enabled stay as they are.
     */
    public void restart(boolean keepState) {
        restarts++;
    }
}
