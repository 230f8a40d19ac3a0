package app.tts;

/**
 * Answers the call waiting for its utterance: kind 0 the file synthesis, other kinds the speech.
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
        (kind == 0 ? plugin.synthResult : plugin.speakResult).success(1);
    }
}
