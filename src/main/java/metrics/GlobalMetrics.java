package metrics;

/**
 * Metrics of the whole store.
 */
public final class GlobalMetrics {
    public final StorageMetrics storageMetrics;

    public GlobalMetrics(StorageMetrics storageMetrics) {
        this.storageMetrics = storageMetrics;
    }
}
