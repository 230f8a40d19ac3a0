package adapters;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.concurrent.futures.l_2;

import com.google.common.util.concurrent.ListenableFuture;

/** Makes a future that a resolver completes. */
public final class FutureAdapter {
    private FutureAdapter() {}

    public static ListenableFuture<Object> toFuture(l_2 resolver) {
        return CallbackToFutureAdapter.getFuture(resolver);
    }
}
