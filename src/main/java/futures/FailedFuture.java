package futures;

/**
 * A future that has already failed with the given error.
 */
public final class FailedFuture extends SettableFuture {
    public FailedFuture(Throwable error, int kind) {
        // Failed at construction, so listeners added later see the error at once.
        setException(error);
    }
}
