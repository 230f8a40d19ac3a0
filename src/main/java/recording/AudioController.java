package recording;

import audio.AudioSource;

/** Controls a recording's audio source. */
public class AudioController {
    public final AudioSource audioSource;

    /**
     * The source is fixed for the controller's lifetime.
     */
    public AudioController(AudioSource audioSource) {
        this.audioSource = audioSource;
    }
}
