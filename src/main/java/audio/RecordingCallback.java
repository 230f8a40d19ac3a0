package audio;

import android.media.AudioManager;

/** Hears the platform's changes to an audio stream's recording configuration. */
public class RecordingCallback extends AudioManager.AudioRecordingCallback {
    /**
     * The stream whose recording configuration changes this callback hears of.
     */
    public final AudioStream.Legacy stream;

    public RecordingCallback(AudioStream.Legacy stream) {
        this.stream = stream;
    }
}
