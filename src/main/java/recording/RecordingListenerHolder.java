package recording;

import java.util.function.Consumer;

/** Holds the listener that hears of a recording's events. */
public class RecordingListenerHolder {
    /**
     * Null until set; receives each event of the recording.
     */
    public Consumer<RecordEvent> eventListener;
}
