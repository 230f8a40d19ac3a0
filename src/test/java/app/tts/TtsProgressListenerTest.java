/*
 * Checks the plugin's utteranceListener callbacks. The utterance id picks the branch: ids starting
 * with STF_ belong to file synthesis, ids starting with SIL_ are silences and are ignored, and
 * other ids are speech. Each event is reported to Dart as a channel call posted on the main
 * looper, which sent() idles before reading. setUp leaves the plugin both speaking and
 * synthesizing, both waiting for completion, with a shared result, a focus request and an open
 * temp file, so each callback finds the state it clears. Ending speech or synthesis is also
 * expected to abandon audio focus.
 */
package app.tts;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import io.flutter.plugin.common.MethodChannel;
import java.io.File;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TtsProgressListenerTest {
    private final MethodChannel channel = new MethodChannel();
    private final TtsPlugin plugin = new TtsPlugin(channel);
    private final RecordingResult result = new RecordingResult();
    private ParcelFileDescriptor file;

    @Before
    public void setUp() throws Exception {
        // The focus request is kept on the plugin so focusAbandoned can compare it by identity.
        plugin.audioManager = RuntimeEnvironment.getApplication().getSystemService(AudioManager.class);
        plugin.audioFocusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN).build();
        // A real read-write descriptor, so the synthesis-done test can check that it was closed.
        file = ParcelFileDescriptor.open(File.createTempFile("tts", ".wav"), ParcelFileDescriptor.MODE_READ_WRITE);
        plugin.synthFileDescriptor = file;
        plugin.speakResult = plugin.synthResult = result;
        // The chained assignment sets all four flags to true.
        plugin.awaitSpeakCompletion = plugin.awaitSynthCompletion = plugin.isSpeaking = plugin.isSynthesizing = true;
    }

    /** Runs the main looper and gives the calls sent to Dart, method and argument in turn. */
    private String sent() {
        shadowOf(Looper.getMainLooper()).idle();
        StringBuilder calls = new StringBuilder();
        // Each recorded call is a method name followed by its argument; the calls are joined as
        // "method=argument;".
        for (Object[] call : channel.sent) calls.append(call[0]).append('=').append(call[1]).append(';');
        return calls.toString();
    }

    private boolean focusAbandoned() {
        // Identity comparison: it only passes when the plugin abandoned the exact request it
        // holds.
        return shadowOf(plugin.audioManager).getLastAbandonedAudioFocusRequest() == plugin.audioFocusRequest;
    }

    @Test
    public void synthErrorStopsSynthesisAndReportsIt() {
        // An STF_ id routes the error to the synthesis channel method.
        plugin.utteranceListener.onError("STF_1");
        assertFalse(plugin.isSynthesizing);
        assertEquals("synth.onError=Error from TextToSpeech (synth);", sent());
        assertTrue(focusAbandoned());
    }

    @Test
    public void speakErrorReportsIt() {
        plugin.utteranceListener.onError("1");
        assertFalse(plugin.isSpeaking);
        assertEquals("speak.onError=Error from TextToSpeech (speak);", sent());
        assertTrue(focusAbandoned());
    }

    @Test
    public void errorsWithACodeCarryIt() {
        // The two-argument onError adds " - " and the error code to the message.
        plugin.utteranceListener.onError("STF_1", 3);
        plugin.utteranceListener.onError("1", 5);
        assertFalse(plugin.isSynthesizing || plugin.isSpeaking);
        assertEquals("synth.onError=Error from TextToSpeech (synth) - 3;speak.onError=Error from TextToSpeech (speak) - 5;", sent());
    }

    @Test
    public void silenceDoneChangesNothing() {
        // A silence id sends nothing and keeps its entry in utterances.
        plugin.utterances.put("SIL_1", "");
        plugin.utteranceListener.onDone("SIL_1");
        assertEquals("", sent());
        assertTrue(plugin.utterances.containsKey("SIL_1"));
    }

    @Test
    public void synthDoneClosesTheFileAndAnswersTheWaitingCall() {
        plugin.utterances.put("STF_1", "text");
        plugin.utteranceListener.onDone("STF_1");
        // Completing synthesis must close the file descriptor, answer 1, clear the utterance and
        // abandon focus.
        assertFalse(file.getFileDescriptor().valid());
        assertEquals("synth.onComplete=true;", sent());
        assertEquals(1, result.answer);
        assertTrue(plugin.utterances.isEmpty());
        assertTrue(focusAbandoned());
    }

    @Test
    public void speakDoneAnswersOnlyAfterTheLastQueuedUtterance() {
        // A queued count of 1 means more speech is pending, so onComplete is sent but the waiting
        // call is not answered yet.
        plugin.queuedCount = 1;
        plugin.utteranceListener.onDone("1");
        assertEquals("speak.onComplete=true;", sent());
        assertNull(result.answer);
        // With nothing queued, the next done answers 1, clears isSpeaking and drops speakResult.
        plugin.queuedCount = 0;
        plugin.utteranceListener.onDone("2");
        sent();
        assertFalse(plugin.isSpeaking);
        assertEquals(1, result.answer);
        assertNull(plugin.speakResult);
        // A further done after speakResult has been cleared must not throw.
        plugin.utteranceListener.onDone("3");
        sent();
    }

    @Test
    public void rangeStartSendsTheSpokenWord() {
        plugin.utterances.put("1", "hello world");
        // Arguments are id, start 6, end 11 and frame 0; the word sent is "hello world" cut from 6
        // to 11, giving "world", and every map value is a string.
        plugin.utteranceListener.onRangeStart("1", 6, 11, 0);
        assertEquals(6, plugin.lastRangeStart);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Map.of("text", "hello world", "start", "6", "end", "11", "word", "world"), channel.sent.get(0)[1]);
    }

    @Test
    public void startReportsSynthesisSpeechOrResume() {
        plugin.utteranceListener.onStart("STF_1");
        plugin.utteranceListener.onStart("1");
        // When paused, a speech start is reported as onContinue and clears the pause.
        plugin.isPaused = true;
        plugin.utteranceListener.onStart("1");
        assertFalse(plugin.isPaused);
        assertEquals("synth.onStart=true;speak.onStart=true;speak.onContinue=true;", sent());
    }

    @Test
    public void stopReportsCancelOrPause() {
        // An interrupted stop is reported as onCancel, or as onPause when isPaused is set.
        plugin.utteranceListener.onStop("1", true);
        plugin.isPaused = true;
        plugin.utteranceListener.onStop("2", true);
        assertFalse(plugin.isSpeaking);
        assertEquals("speak.onCancel=true;speak.onPause=true;", sent());
        assertTrue(focusAbandoned());
    }
}
