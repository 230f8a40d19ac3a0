package events;

import com.facebook.react.bridge.WritableMap;

/** A view event sent to JS: its view, name and payload. */
public abstract class Event {
    public final int surfaceId;
    private final int viewTag;

    public Event(int surfaceId, int viewTag) {
        this.surfaceId = surfaceId;
        this.viewTag = viewTag;
    }

    public final int getViewTag() {
        return viewTag;
    }

    /**
     * Null by default, meaning no payload; subclasses override it to send data.
     */
    public WritableMap getEventData() {
        return null;
    }

    public abstract String getEventName();
}
