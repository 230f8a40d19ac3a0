package futures;

import com.google.common.util.concurrent.ListenableFuture;

import concurrency.CancellableFuture;

/** Future helpers under the names the camera control calls. */
public final class Results {
    private Results() {}

    public static CancellableFuture wrap(ListenableFuture<?> future) {
        // Cancelling the returned future leaves the input running.
        return Futures.nonCancellationPropagating(future);
    }
}
