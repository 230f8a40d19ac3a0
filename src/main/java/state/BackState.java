package state;

/**
 * A state of the back gesture.
 */
public abstract class BackState {
}
