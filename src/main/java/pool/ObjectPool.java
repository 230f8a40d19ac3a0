package pool;

/** Hands out objects of a size and takes them back. */
public interface ObjectPool {
    Object get(int size);

    /**
     * Gives an item back to the pool for a later get.
     */
    void release(Object item);
}
