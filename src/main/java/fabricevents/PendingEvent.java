package fabricevents;

import com.facebook.react.bridge.WritableMap;

/** An event for a view whose emitter isn't there yet. */
public final class PendingEvent {
    public final String eventName;
    public final WritableMap params;
    public final int category;
    public final boolean unique;

    public PendingEvent(String eventName, WritableMap params, int category, boolean unique) {
        this.eventName = eventName;
        this.params = params;
        this.category = category;
        this.unique = unique;
    }
}
