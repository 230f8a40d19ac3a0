/*
 * Static helper over CallbackToFutureAdapter: the resolver gets a completer, and the returned
 * future finishes when that completer sets a value, an exception or cancellation.
 */
package adapters;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.concurrent.futures.CallbackToFutureAdapter.Resolver;

import com.google.common.util.concurrent.ListenableFuture;

/** Makes a future that a resolver completes. */
public final class FutureAdapter {
    private FutureAdapter() {}

    public static ListenableFuture<Object> toFuture(Resolver<Object> resolver) {
        return CallbackToFutureAdapter.getFuture(resolver);
    }
}
