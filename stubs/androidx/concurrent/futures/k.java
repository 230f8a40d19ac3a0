// Stand-in for androidx.concurrent.futures.k, CallbackToFutureAdapter's Completer under its obfuscated name; it hands on to the real Completer.
package androidx.concurrent.futures;

import java.util.concurrent.Executor;

public final class k<T> {
    final CallbackToFutureAdapter.Completer<T> completer;

    public k(CallbackToFutureAdapter.Completer<T> completer) {
        this.completer = completer;
    }

    public void a(Runnable listener, Executor executor) {
        completer.addCancellationListener(listener, executor);
    }

    public boolean b(T value) {
        return completer.set(value);
    }

    public boolean c(Throwable t) {
        return completer.setException(t);
    }
}
