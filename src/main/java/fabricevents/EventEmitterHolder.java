package fabricevents;

import com.facebook.react.fabric.events.EventEmitterWrapper;

import java.util.LinkedList;

/** A view's event emitter, and the events waiting for it. */
public final class EventEmitterHolder {
    /**
     * Both start null; nothing here creates the list.
     */
    public EventEmitterWrapper eventEmitter;
    public LinkedList<PendingEvent> pendingEvents;
}
