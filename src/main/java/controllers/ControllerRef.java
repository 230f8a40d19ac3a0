package controllers;

/** Refers to a controller. */
public final class ControllerRef {
    public final Controller controller;

    /**
     * Each reference builds its own controller around the given state object.
     */
    public ControllerRef(Object state) {
        controller = new Controller(state);
    }

    /** A controller and its state. */
    public static final class Controller {
        public final Object state;

        Controller(Object state) {
            this.state = state;
        }
    }
}
