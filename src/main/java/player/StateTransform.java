package player;

/** Works out a new state from the old one. */
public interface StateTransform {
    /**
     * Given the old state, returns the state that replaces it.
     */
    Object apply(Object state);
}
