package reacthost;

/** Posts a timer manager's frame callback once. */
public final class ChoreographerCallback {
    public final TimerManager owner;
    /**
     * Whether the frame callback is already posted, so it goes out once.
     */
    public boolean posted;

    public ChoreographerCallback(TimerManager owner) {
        this.owner = owner;
    }
}
