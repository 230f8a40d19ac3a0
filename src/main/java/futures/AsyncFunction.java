package futures;

import concurrent.ListenableFuture;

/**
 * Turns an input into a future result.
 */
public interface AsyncFunction {
    /**
     * The result comes as a future that completes later.
     */
    ListenableFuture apply(Object input);
}
