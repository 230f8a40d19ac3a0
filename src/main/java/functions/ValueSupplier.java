package functions;

/**
 * Computes a value when asked.
 */
public interface ValueSupplier<T> {
    /**
     * Computed on each call; nothing here stores the result.
     */
    T compute();
}
