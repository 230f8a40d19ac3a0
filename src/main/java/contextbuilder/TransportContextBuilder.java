package contextbuilder;

import datatransport.Priority;
import runtime.TransportContext;

/**
 * Collects a transport context's parts.
 */
public final class TransportContextBuilder {
    public String backendName;
    public Priority priority;
    public byte[] extras;

    public TransportContextBuilder setBackendName(String backendName) {
        this.backendName = backendName;
        return this;
    }

    public TransportContext build() {
        return new TransportContext(backendName, priority, extras);
    }
}
