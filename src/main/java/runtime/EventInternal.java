/*
 * Holds one event's fields immutably and can turn itself back into a builder for edits. toBuilder
 * copies every field across, sharing the payload but giving the builder its own metadata map.
 */
package runtime;

import java.util.Map;

/**
 * One event as the runtime stores and sends it.
 */
public final class EventInternal {
    public final String transportName;
    public final EncodedPayload encodedPayload;
    public final long eventMillis;
    public final long uptimeMillis;
    /**
     * Boxed, so an event may carry no code at all.
     */
    public final Integer code;
    public final Map<String, String> metadata;

    public EventInternal(String transportName, EncodedPayload encodedPayload, long eventMillis, long uptimeMillis, Integer code, Map<String, String> metadata) {
        this.transportName = transportName;
        this.encodedPayload = encodedPayload;
        this.eventMillis = eventMillis;
        this.uptimeMillis = uptimeMillis;
        this.code = code;
        this.metadata = metadata;
    }

    public builder.EventInternalBuilder toBuilder() {
        builder.EventInternalBuilder builder = new builder.EventInternalBuilder();
        builder.transportName = transportName;
        builder.encodedPayload = encodedPayload;
        builder.eventMillis = eventMillis;
        builder.uptimeMillis = uptimeMillis;
        builder.code = code;
        // A fresh HashMap lets builder edits leave this event's metadata untouched; a null
        // metadata map throws NullPointerException here.
        builder.metadata = new java.util.HashMap<>(metadata);
        return builder;
    }
}
