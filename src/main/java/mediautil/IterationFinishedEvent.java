package mediautil;

import mediacommon.FlagSet;

/**
 * Told, for one listener, that a round of events has been sent.
 */
public interface IterationFinishedEvent {
    /**
     * Called once for each listener, after that round's events, with the flags of the events sent.
     */
    void onIterationFinished(Object listener, FlagSet flags);
}
