// Stand-in for an obfuscated helper placed in React Native's package that wraps API 29's AudioRecord callback calls; it hands on to the platform.
package com.facebook.react.uimanager;

import android.media.AudioManager;
import android.media.AudioRecord;

import java.util.concurrent.Executor;

public class d_2 {
    public static void n(AudioRecord record, AudioManager.AudioRecordingCallback callback) {
        record.unregisterAudioRecordingCallback(callback);
    }

    public static void m(AudioRecord record, Executor executor, AudioManager.AudioRecordingCallback callback) {
        record.registerAudioRecordingCallback(executor, callback);
    }
}
