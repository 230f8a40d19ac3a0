package recording;

/** A recorder whose recorded audio is muted while its audio source is silenced. */
public class VideoRecorder {
    public boolean audioSilenced;
    public boolean audioMuted;

    public void updateAudioState(boolean notify) {
        // Copies the silenced state into muted each time it runs.
        audioMuted = audioSilenced;
    }
}
