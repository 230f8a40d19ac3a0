/*
 * Checks TtsInitListener.onInit. In mode 0, success runs and clears the plugin's pendingActions,
 * installs utteranceListener on the engine and answers the waiting init result with 1, while
 * failure stores the status and answers with an error. Mode 1 installs the listener but never
 * answers, and logs failures under the tag TTS.
 */
package app.tts;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.speech.tts.TextToSpeech;
import io.flutter.plugin.common.MethodChannel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class TtsInitListenerTest {
    private final TtsPlugin plugin = new TtsPlugin(new MethodChannel());
    /**
     * Captures the answer given to the init call, or stays null when none is given.
     */
    private final RecordingResult result = new RecordingResult();

    private TtsInitListener listener(int mode) {
        TtsInitListener listener = new TtsInitListener(plugin, mode);
        // A real TextToSpeech bound to the listener; Robolectric's shadow lets the tests read the
        // progress listener set on it.
        plugin.tts = new TextToSpeech(RuntimeEnvironment.getApplication(), listener);
        plugin.initResult = result;
        return listener;
    }

    @Test
    public void successRunsPendingActionsSetsUpTheEngineAndAnswers() {
        boolean[] ran = new boolean[1];
        plugin.pendingActions.add(() -> ran[0] = true);
        listener(0).onInit(TextToSpeech.SUCCESS);
        assertTrue(ran[0]);
        assertTrue(plugin.pendingActions.isEmpty());
        assertSame(plugin.utteranceListener, shadowOf(plugin.tts).getUtteranceProgressListener());
        assertEquals(1, result.answer);
    }

    @Test
    public void failureAnswersWithAnError() {
        listener(0).onInit(TextToSpeech.ERROR);
        assertEquals(TextToSpeech.ERROR, plugin.initStatus);
        // TextToSpeech.ERROR is -1; RecordingResult joins the error code and message with ": ".
        assertEquals("TtsError: Failed to initialize TextToSpeech with status: -1", result.answer);
    }

    @Test
    public void otherModesSetUpWithoutAnsweringAndLogFailures() {
        TtsInitListener listener = listener(1);
        listener.onInit(TextToSpeech.SUCCESS);
        assertSame(plugin.utteranceListener, shadowOf(plugin.tts).getUtteranceProgressListener());
        listener.onInit(TextToSpeech.ERROR);
        assertNull(result.answer);
        // The failure message is the second entry logged under TTS.
        assertEquals("Failed to initialize TextToSpeech with status: -1", ShadowLog.getLogsForTag("TTS").get(1).msg);
    }
}
