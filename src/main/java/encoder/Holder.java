package encoder;

/** Told of an encoder's errors and of its stop. */
public interface Holder {
    void onFailure(Failure failure);

    /**
     * StopNotifier calls this on whatever thread runs it.
     */
    void onStop();
}
