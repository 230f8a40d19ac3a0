package camera;

/** Observes a state, told each new value. */
public interface StateObserver {
    /**
     * The value is an untyped Object; the implementer decides what it holds.
     */
    void onNewData(Object value);
}
