package player;

import analytics.Controller;

/** A playback session and its analytics controller. */
public class Session {
    /**
     * The session's analytics controller; null until assigned.
     */
    public Controller controller;
}
