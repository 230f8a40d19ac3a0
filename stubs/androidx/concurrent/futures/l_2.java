// Stand-in for androidx.concurrent.futures.l_2, CallbackToFutureAdapter's Resolver under its obfuscated name; CallbackToFutureAdapter.getFuture takes it as it is.
package androidx.concurrent.futures;

public interface l_2 extends CallbackToFutureAdapter.Resolver<Object> {
    Object h(k<Object> completer);

    @Override
    default Object attachCompleter(CallbackToFutureAdapter.Completer<Object> completer) {
        return h(new k<>(completer));
    }
}
