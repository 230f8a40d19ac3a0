package futures;

import androidx.concurrent.futures.n_2;

/**
 * A future completed by whoever holds it.
 */
public class SettableFuture extends n_2<Object> implements concurrency.CancellableFuture {
}
