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
        future.addListener(() -> {
            try {
                listener.onSuccess(future.get());
            } catch (ExecutionException e) {
                listener.onFailure(e.getCause());
            } catch (InterruptedException | RuntimeException e) {
                listener.onFailure(e);
            }
        }, executor);
    }
}
