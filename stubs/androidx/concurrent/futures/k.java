// Stand-in for CallbackToFutureAdapter.Completer under its obfuscated name; hands on to the real one.
package androidx.concurrent.futures;

import java.util.concurrent.Executor;

public class k<T> {
    public final CallbackToFutureAdapter.Completer<T> completer;

    public k(CallbackToFutureAdapter.Completer<T> completer) {
        this.completer = completer;
    }

    public boolean a(Runnable runnable, Executor executor) {
        completer.addCancellationListener(runnable, executor);
        return true;
    }

    public boolean b(T value) {
        return completer.set(value);
    }

    public boolean c(Throwable error) {
        return completer.setException(error);
    }
}
