package player;

import analytics.Controller;

/** The playing engine: its analytics controller and current state. */
public class Engine {
    public Controller controller;
    public Object currentState;
    public media.Format pendingFormat;

    /**
     * Returns the state as last assigned; null until one is set.
     */
    public Object getCurrentState() {
        return currentState;
    }
}
