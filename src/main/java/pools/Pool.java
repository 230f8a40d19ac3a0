package pools;

// A pool that keeps up to maxSize objects.
public final class Pool {
    public final int maxSize;

    /**
     * Stored as given; nothing here checks that it is positive.
     */
    public Pool(int maxSize) {
        this.maxSize = maxSize;
    }
}
