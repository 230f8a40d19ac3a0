package audio;

/** A recording's audio input; while started (state 2) it sends audio when enabled. */
public class AudioSource {
    public boolean audioEnabled;
    public int state;
    public boolean sending;

    /**
     * Ignores state, so a change to audioEnabled takes effect only on the next call.
     */
    public void update() {
        sending = audioEnabled;
    }
}
