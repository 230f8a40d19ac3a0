package bounds;

/** Told when tracking starts, succeeds, or ends with a cause. */
public interface BoundsCallback {
    void prepareTracking();

    /**
     * result is always null, as Void has no instances.
     */
    void onSuccess(Void result);

    void close2(Throwable cause);
}
