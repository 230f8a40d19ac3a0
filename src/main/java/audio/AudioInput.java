package audio;

/** An audio source: state 1 is configured, 2 started and 3 released; it sends while active and started. */
public class AudioInput {
    public int state = 1;
    public boolean active;
    public boolean sending;

    public void setState(int state) {
        this.state = state;
    }

    /**
     * Only sets the flag; the state and active flag are left as they are.
     */
    public void startSending() {
        sending = true;
    }

    public void stopSending() {
        sending = false;
    }
}
