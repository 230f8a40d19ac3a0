package shared;

/** Holds a value that is shared, and is its lock. */
public final class StateHolder {
    /**
     * Final, so the reference stays fixed for the holder's lifetime.
     */
    public final Object value;

    public StateHolder(Object value) {
        this.value = value;
    }
}
