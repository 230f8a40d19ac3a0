package camera;

import core.Reading;

/** The capture pipeline's screen flash step. */
public class ScreenFlashPipeline {
    /** Lights the screen until the deadline and holds the listener to tell when done. */
    public static class ScreenFlash {
        public long deadlineMillis;
        public Reading listener;

        /**
         * Overwrites any earlier deadline and listener, so only the latest apply counts.
         */
        public void apply(long deadlineMillis, Reading listener) {
            this.deadlineMillis = deadlineMillis;
            this.listener = listener;
        }
    }

    /**
     * One final instance for each pipeline, shared by everyone who reads it.
     */
    public final ScreenFlash screenFlash = new ScreenFlash();
}
