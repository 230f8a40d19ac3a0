package video;

import audio.AudioInput;

/** Controls a recording's audio input. */
public class AudioController {
    /**
     * Each controller makes its own audio input when created, and the field never changes.
     */
    public final AudioInput audioInput = new AudioInput();
}
