package audio;

import android.media.AudioManager;

// Hosts audio playback.
public final class AudioHost {
    /**
     * Null until an audio manager is assigned.
     */
    public AudioManager audioManager;
    // The music stream's volume, as last read when the setting changed.
    public int volume;
}
