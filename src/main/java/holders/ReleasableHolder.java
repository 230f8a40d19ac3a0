package holders;

/** Holds a value and its owner until released. */
public final class ReleasableHolder<T> {
    /**
     * Not final, so the value and owner can be changed after construction.
     */
    public T value;
    public Object owner;

    public ReleasableHolder(T value, Object owner) {
        this.value = value;
        this.owner = owner;
    }
}
