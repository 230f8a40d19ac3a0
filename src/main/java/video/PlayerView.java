package video;

import java.util.ArrayList;
import java.util.List;

import sources.MediaSource;

/** A video view's player: its source, and the events it sends to JS. */
public class PlayerView {
    /** Queues the error events sent to JS. */
    public static class Emitter {
        public final List<String> errors = new ArrayList<>();

        /**
         * Only "code: message" is queued, in call order; the exception is not kept.
         */
        public void error(String message, Exception error, String code) {
            errors.add(code + ": " + message);
        }
    }

    public static class EventBus {
        public final Emitter emitter = new Emitter();
    }

    public final EventBus eventBus = new EventBus();
    /**
     * Starts released; only initializePlayer with a non-null source clears it.
     */
    public boolean released = true;
    public MediaSource currentSource;
    public boolean initFailed;

    /**
     * A null source throws before any field changes, so the old source and flag stay.
     */
    public void initializePlayer(MediaSource source) {
        if (source == null) {
            throw new IllegalStateException("No media source to play");
        }
        currentSource = source;
        released = false;
    }
}
