package concurrent;

/**
 * The project's future type: a ListenableFuture of any value.
 */
public interface ListenableFuture extends com.google.common.util.concurrent.ListenableFuture<Object> {
}
