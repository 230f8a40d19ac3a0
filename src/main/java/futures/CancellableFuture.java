package futures;

import java.util.concurrent.CompletableFuture;

/** A future that can be cancelled. */
public class CancellableFuture<T> extends CompletableFuture<T> {
}
