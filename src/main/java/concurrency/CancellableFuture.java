package concurrency;

/** A future whose cancelling leaves the work behind it running. */
public interface CancellableFuture extends concurrent.ListenableFuture {
}
