package loaderrors;

/** What to do about a failed load: the kind of fallback and how long the source stays excluded. */
public final class LoadErrorAction {
    public final int type;
    /**
     * In milliseconds when LoadErrorPolicy makes it.
     */
    public final long duration;

    public LoadErrorAction(int type, long duration) {
        this.type = type;
        this.duration = duration;
    }
}
