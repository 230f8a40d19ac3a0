// Stand-in for CallbackToFutureAdapter's SafeFuture under its obfuscated name.
package androidx.concurrent.futures;

public class n_2<T> extends AbstractResolvableFuture<T> {
}
