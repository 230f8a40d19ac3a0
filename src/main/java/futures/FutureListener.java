package futures;

/** Told when a future succeeds or fails. */
public interface FutureListener {
    void onSuccess(Object result);

    void onConfigureFailed(Throwable throwable);
}
