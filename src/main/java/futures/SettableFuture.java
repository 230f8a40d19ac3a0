/*
 * Widens AbstractResolvableFuture's protected set and setException to public, so any holder can
 * complete the future. Each returns false if the future is already complete.
 */
package futures;

import androidx.concurrent.futures.AbstractResolvableFuture;

/**
 * A future completed by whoever holds it.
 */
public class SettableFuture extends AbstractResolvableFuture<Object> implements concurrency.CancellableFuture {
    @Override
    public boolean set(Object value) {
        return super.set(value);
    }

    @Override
    public boolean setException(Throwable t) {
        return super.setException(t);
    }
}
