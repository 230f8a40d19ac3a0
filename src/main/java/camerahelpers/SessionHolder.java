package camerahelpers;

/**
 * Holds a camera session's controller.
 */
public class SessionHolder {
    /**
     * Final and set once; nothing checks it for null.
     */
    public final Object controller;

    public SessionHolder(Object controller) {
        this.controller = controller;
    }
}
