package frames;

/** The kinds of frame callbacks. */
public enum FrameCallbackType {
    /**
     * Declaration order sets ordinal(), so reordering changes the ordinals.
     */
    TIMERS_EVENTS,
    IDLE_EVENT
}
