package tasks;

// A task that computes a value.
public interface Cancelable {
    /**
     * Called to produce the value; it declares no checked exceptions.
     */
    Object compute();
}
