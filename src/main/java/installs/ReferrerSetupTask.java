package installs;

/** Reads the install referrer once the store's client is connected. */
public final class ReferrerSetupTask {
    /**
     * Kept as Object, so callers cast it to the client type.
     */
    public final Object client;

    public ReferrerSetupTask(Object client) {
        this.client = client;
    }
}
