/*
 * Holds the state that a text-to-speech plugin shares across its callbacks: the engine, the
 * pending Dart results for init, speech and file synthesis, audio focus, and flags and counters.
 * TtsCallback answers and clears speakResult or synthResult, and invokeMethod sends calls back to
 * Dart.
 */
package app.tts;

import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import io.flutter.plugin.common.MethodChannel;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The text-to-speech plugin's state, shared by its init and progress listeners.
 */
public class TtsPlugin {

    public final MethodChannel channel;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final List<Runnable> pendingActions = new ArrayList<>();
    /**
     * Built during field initialization, before the constructor assigns channel, so the listener
     * must not use channel while it is being constructed.
     */
    public final UtteranceProgressListener utteranceListener = new TtsProgressListener(this);
    public final Map<String, String> utterances = new HashMap<>();
    public TextToSpeech tts;
    public int initStatus;
    public MethodChannel.Result initResult;
    public MethodChannel.Result speakResult;
    public MethodChannel.Result synthResult;
    public ParcelFileDescriptor synthFileDescriptor;
    public AudioManager audioManager;
    public AudioFocusRequest audioFocusRequest;
    public boolean awaitSpeakCompletion;
    public boolean awaitSynthCompletion;
    public boolean isSpeaking;
    public boolean isSynthesizing;
    public boolean isPaused;
    public int queuedCount;
    public int lastRangeStart;
    public String currentUtterance;

    public TtsPlugin(MethodChannel channel) {
        this.channel = channel;
    }

    public boolean isLanguageAvailable(Locale locale) {
        // Any code at or above LANG_AVAILABLE, country and variant matches included, counts as
        // available, while missing data or no support gives false. tts must already be set.
        return tts.isLanguageAvailable(locale) >= TextToSpeech.LANG_AVAILABLE;
    }

    /** Sends a call to Dart on the main thread, where the engine takes it. */
    public static void invokeMethod(TtsPlugin plugin, String method, Object arguments) {
        // The lambda captures method and arguments and runs later, even when the caller is already
        // on the main thread.
        plugin.handler.post(() -> plugin.channel.invokeMethod(method, arguments));
    }
}
