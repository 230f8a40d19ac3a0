package pools;

/** A pool of byte arrays. */
public interface ByteArrayPool {
    /**
     * Returns Object, so callers cast to byte[] to use it.
     */
    Object get(int size);

    void release(byte[] array);
}
