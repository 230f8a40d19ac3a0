package flow;

/** Receives the values of a flow. */
public interface ValueCollector {
    /**
     * Called once for each value the flow emits.
     */
    void emit(Object value);
}
