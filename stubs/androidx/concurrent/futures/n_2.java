// Stand-in for CallbackToFutureAdapter's SafeFuture under its obfuscated name; it is set or failed as its completer does it.
package androidx.concurrent.futures;

public class n_2<T> extends AbstractResolvableFuture<T> {
    @Override
    public boolean set(T value) {
        return super.set(value);
    }

    @Override
    public boolean setException(Throwable t) {
        return super.setException(t);
    }
}
