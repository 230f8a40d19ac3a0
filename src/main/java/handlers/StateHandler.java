package handlers;

import events.Event;

/** Hears a session's state events. */
public interface StateHandler {
    /**
     * Both state and reason are plain ints, passed through with the event.
     */
    void onEvent(int state, Event event, int reason);
}
