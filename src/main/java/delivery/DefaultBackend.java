package delivery;

import runtime.EventInternal;

/**
 * A backend that takes events as they are, for the store to keep until upload.
 */
public class DefaultBackend {
    /**
     * Returns its argument itself, unchanged and not copied.
     */
    public EventInternal send(EventInternal event) {
        return event;
    }
}
