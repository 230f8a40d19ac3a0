package pools;

import java.util.ArrayList;
import java.util.List;

/** Keeps released byte arrays for reuse; get gives one of at least the asked size. */
public class PooledByteArrayPool implements ByteArrayPool {
    private final List<byte[]> free = new ArrayList<>();

    @Override
    public synchronized Object get(int size) {
        for (byte[] array : free) {
            // First fit: the array handed out may be longer than asked.
            if (array.length >= size) {
                // The loop returns at once after this remove; iterating on would throw
                // ConcurrentModificationException.
                free.remove(array);
                return array;
            }
        }
        return new byte[size];
    }

    @Override
    public synchronized void release(byte[] array) {
        free.add(array);
    }
}
