package session;

/**
 * Hears of a capture session's state.
 */
public abstract class StateCallback {
}
