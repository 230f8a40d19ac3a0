package app.tts;

import io.flutter.plugin.common.MethodChannel;

/**
 * Answers the call waiting for its utterance, once and only if there is one: kind 0 the file
 * synthesis, other kinds the speech.
 */
public final class TtsCallback implements Runnable {

    public final TtsPlugin plugin;
    public final int kind;

    public TtsCallback(TtsPlugin plugin, int kind) {
        this.plugin = plugin;
        this.kind = kind;
    }

    @Override
    public void run() {
        MethodChannel.Result result = kind == 0 ? plugin.synthResult : plugin.speakResult;
        if (result == null) {
            return;
        }
        // Cleared before success is sent, so a second run for the same call finds null and does
        // nothing.
        if (kind == 0) {
            plugin.synthResult = null;
        } else {
            plugin.speakResult = null;
        }
        result.success(1);
    }
}
