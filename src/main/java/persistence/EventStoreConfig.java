/*
 * Holds the store's size limits and its load batch size.
 */
package persistence;

/**
 * Limits of the event store.
 */
public final class EventStoreConfig {
    /**
     * 10 MiB in all, 10,485,760 bytes, and 80 KiB per row blob, 81,920 bytes.
     */
    public static final EventStoreConfig DEFAULT = new EventStoreConfig(10 * 1024 * 1024, 80 * 1024);

    public final long maxStorageSizeInBytes;
    public final int maxBlobByteSizePerRow;
    /**
     * Starts at 200 and, unlike the limits, can be changed.
     */
    public int loadBatchSize = 200;

    public EventStoreConfig(long maxStorageSizeInBytes, int maxBlobByteSizePerRow) {
        this.maxStorageSizeInBytes = maxStorageSizeInBytes;
        this.maxBlobByteSizePerRow = maxBlobByteSizePerRow;
    }
}
