package audio;

import android.media.AudioRecord;

import java.util.concurrent.atomic.AtomicBoolean;

import executors.SequentialExecutor;
import recorder.Sink;

/** An audio stream read from the microphone through the platform's AudioRecord. */
public class AudioStream {
    public final Legacy legacyStream;

    public AudioStream(AudioRecord audioRecord) {
        legacyStream = new Legacy(audioRecord);
    }

    /** The stream on an AudioRecord, with the sink its data goes to. */
    public static class Legacy {
        public final AtomicBoolean started = new AtomicBoolean(false);
        public final AudioRecord audioRecord;
        public boolean released;
        public Sink callback;
        public SequentialExecutor callbackExecutor;
        public RecordingCallback recordingCallback;

        Legacy(AudioRecord audioRecord) {
            this.audioRecord = audioRecord;
        }

        public void checkNotReleased() {
            if (released) {
                throw new IllegalStateException("AudioStream has been released.");
            }
        }
    }
}
