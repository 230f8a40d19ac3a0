/*
 * An Event whose name and WritableMap payload are fixed at construction, while the surface and
 * view IDs go to the Event base class.
 */
package react.events;

import com.facebook.react.bridge.WritableMap;

import events.Event;

public final class NativeEvent extends Event {

    public final String eventName;

    public final WritableMap eventData;

    public NativeEvent(final int surfaceId, final int viewId, final String eventName, final WritableMap eventData) {
        super(surfaceId, viewId);
        this.eventName = eventName;
        this.eventData = eventData;
    }

    @Override
    public WritableMap getEventData() {
        // Returns the same map instance on every call, so changes made through it are visible to
        // later callers.
        return eventData;
    }

    @Override
    public String getEventName() {
        return eventName;
    }

}
