package audio;

import android.media.AudioManager;

// Hosts audio playback.
public final class AudioHost {
    public AudioManager audioManager;
}
