package camerax;

/**
 * A camera state value with the kind of state it is.
 */
public class ResultTypeWrapper {
    public final Object value;
    /**
     * Tells the receiver how to read value, as camera state or as zoom state.
     */
    public final StateType type;

    public ResultTypeWrapper(Object value, StateType type) {
        this.value = value;
        this.type = type;
    }
}
