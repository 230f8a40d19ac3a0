/*
 * Gathers a backend name, priority and extras, then build() hands all three to a new
 * TransportContext in that order.
 */
package shared;

import datatransport.Priority;
import runtime.TransportContext;

// Collects a transport context's backend, priority and extras.
public final class ContextRecordBuilder {
    private String backendName;
    public Priority priority;
    public byte[] extras;

    public void setBackendName(String backendName) {
        this.backendName = backendName;
    }

    /**
     * A field left unset reaches the TransportContext as null.
     */
    public TransportContext build() {
        return new TransportContext(backendName, priority, extras);
    }
}
