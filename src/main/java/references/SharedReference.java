package references;

/** A value shared by several references. */
public class SharedReference {
    private final Object value;

    public SharedReference(Object value) {
        this.value = value;
    }

    /**
     * Always the value given at construction; it is never replaced.
     */
    public Object get() {
        return value;
    }
}
