package activity;

/** Runs the draw that is pending, once. */
public class DrawScheduler {
    /**
     * Starts as null until a draw is set to run.
     */
    public Runnable pending;
}
