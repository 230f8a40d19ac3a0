package persistence;

import runtime.EventInternal;
import runtime.TransportContext;

/**
 * An event read back from the store, with its row id.
 */
public final class PersistedEvent {
    /**
     * The events table row id, which toIdList writes for a PersistedEvent.
     */
    public final long id;
    public final TransportContext transportContext;
    public final EventInternal event;

    public PersistedEvent(long id, TransportContext transportContext, EventInternal event) {
        this.id = id;
        this.transportContext = transportContext;
        this.event = event;
    }
}
