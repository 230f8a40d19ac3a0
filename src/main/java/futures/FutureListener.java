package futures;

/**
 * Told the outcome of a future.
 */
public interface FutureListener {
    void onSuccess(Object result);

    /**
     * By default a failure goes to onConfigureFailed, which does nothing.
     */
    default void onFailure(Throwable error) {
        onConfigureFailed(error);
    }

    default void onConfigureFailed(Throwable throwable) {
    }
}
