package loading;

/** Told how loading the emoji metadata ended. */
public interface LoadCallback {
    /**
     * Given the loaded metadata; onFailed gets the error instead.
     */
    void onLoaded(messaging.MessageChannel metadata);

    void onFailed(Throwable throwable);
}
