/*
 * Cancels the held future when run, asking to interrupt it if running; the kind value is stored
 * but does not change what run does.
 */
package cancellation;

import androidx.concurrent.futures.AbstractResolvableFuture;

/**
 * Cancels a future when run.
 */
public final class CancellationRunnable implements Runnable {
    public final AbstractResolvableFuture future;
    public final int kind;

    public CancellationRunnable(AbstractResolvableFuture future, int kind) {
        this.future = future;
        this.kind = kind;
    }

    @Override
    public void run() {
        future.cancel(true);
    }
}
