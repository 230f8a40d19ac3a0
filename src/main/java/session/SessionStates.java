/*
 * Lists capture session states whose ordinals are the indexes that CaptureSession.setState takes,
 * so reordering the constants changes meaning.
 */
package session;

/**
 * The states of a capture session.
 */
public enum SessionStates {
    UNINITIALIZED,
    INITIALIZED,
    RELEASED,
    GET_SURFACE,
    OPENED,
    CLOSED,
    RELEASING,
    OPENING;

    public static int indexOf(SessionStates state) {
        return state.ordinal();
    }

    public static String nameOf(SessionStates state) {
        return state.name();
    }
}
