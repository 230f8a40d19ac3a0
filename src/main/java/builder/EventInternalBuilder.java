/*
 * Gathers an event's transport name, payload, times, code and metadata, then builds an
 * EventInternal from them.
 */
package builder;

import java.util.Map;

import runtime.EncodedPayload;
import runtime.EventInternal;

/**
 * Collects an event's parts.
 */
public final class EventInternalBuilder {
    public Map<String, String> metadata;
    public String transportName;
    public long eventMillis;
    public long uptimeMillis;
    public EncodedPayload encodedPayload;
    public Integer code;

    public EventInternalBuilder addMetadata(String key, String value) {
        // No map is created here, so metadata must be assigned before the first call or put
        // throws.
        metadata.put(key, value);
        return this;
    }

    public EventInternal build() {
        // code is an Integer, so an event built without one carries null.
        return new EventInternal(transportName, encodedPayload, eventMillis, uptimeMillis, code, metadata);
    }
}
