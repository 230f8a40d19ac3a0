package functions;

// Makes a value when asked.
public interface Supplier {
    /**
     * Each call may give a new value; nothing here caches it.
     */
    Object get();
}
