package runtime;

import datatransport.Priority;

/**
 * The backend, priority and extras that an event is sent with.
 */
public final class TransportContext {
    public final String backendName;
    public final Priority priority;
    /**
     * Held as given, not copied; changing the array changes this context.
     */
    public final byte[] extras;

    public TransportContext(String backendName, Priority priority, byte[] extras) {
        this.backendName = backendName;
        this.priority = priority;
        this.extras = extras;
    }

    /**
     * The builder comes from the context factory, not from this class.
     */
    public static shared.ContextRecordBuilder builder() {
        return transport.ContextFactory.newBuilder();
    }
}
