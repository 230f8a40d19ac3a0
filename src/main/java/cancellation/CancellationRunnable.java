package cancellation;

import androidx.concurrent.futures.n_2;

/**
 * Cancels a future when run.
 */
public final class CancellationRunnable implements Runnable {
    public final n_2 future;
    public final int kind;

    public CancellationRunnable(n_2 future, int kind) {
        this.future = future;
        this.kind = kind;
    }

    @Override
    public void run() {
        future.cancel(true);
    }
}
