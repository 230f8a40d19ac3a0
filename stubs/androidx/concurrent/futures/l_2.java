// Stand-in for CallbackToFutureAdapter.Resolver under its obfuscated name.
package androidx.concurrent.futures;

public interface l_2<T> {
    Object h(k<T> completer) throws Exception;
}
