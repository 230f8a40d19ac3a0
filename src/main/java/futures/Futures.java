package futures;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

/**
 * Helpers on futures.
 */
public final class Futures {
    /**
     * Tells the listener the future's value, or its error, once it is done.
     */
    public static void addCallback(com.google.common.util.concurrent.ListenableFuture<?> future, FutureListener listener, Executor executor) {
        // Runs only once the future is done, so get() returns without blocking.
        future.addListener(() -> {
            try {
                listener.onSuccess(future.get());
            } catch (ExecutionException e) {
                // Unwrapped, so the listener gets the future's own error rather than the wrapper.
                listener.onFailure(e.getCause());
            } catch (InterruptedException | RuntimeException e) {
                // Cancellation arrives as a RuntimeException from get() and is reported as a
                // failure too.
                listener.onFailure(e);
            }
        }, executor);
    }

    /**
     * A future with the input's outcome, whose cancelling leaves the input running.
     */
    public static SettableFuture nonCancellationPropagating(com.google.common.util.concurrent.ListenableFuture<?> future) {
        SettableFuture result = new SettableFuture();
        addCallback(future, new FutureListener() {
            @Override
            public void onSuccess(Object value) {
                result.set(value);
            }

            @Override
            public void onFailure(Throwable error) {
                result.setException(error);
            }
        }, Runnable::run);
        return result;
    }
}
