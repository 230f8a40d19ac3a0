// Stand-in for CameraX video's Api29Impl: API 29's AudioRecord callback calls, handed on to the platform.
package androidx.camera.video.internal.compat;

import android.media.AudioManager;
import android.media.AudioRecord;

import java.util.concurrent.Executor;

public class Api29Impl {
    public static void unregisterAudioRecordingCallback(AudioRecord record, AudioManager.AudioRecordingCallback callback) {
        record.unregisterAudioRecordingCallback(callback);
    }

    public static void registerAudioRecordingCallback(AudioRecord record, Executor executor, AudioManager.AudioRecordingCallback callback) {
        record.registerAudioRecordingCallback(executor, callback);
    }
}
