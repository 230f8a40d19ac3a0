/*
 * Wraps a load listener so that, on success or failure, the outcome reaches the listener first and
 * the executor is shut down afterwards.
 */
package metadata;

import java.util.concurrent.ThreadPoolExecutor;

import loading.LoadCallback;

/** Hands the outcome on to the listener and then stops the loading executor. */
public class ExecutorLoadCallback implements LoadCallback {
    public final LoadCallback listener;
    public final ThreadPoolExecutor executor;

    public ExecutorLoadCallback(LoadCallback listener, ThreadPoolExecutor executor) {
        this.listener = listener;
        this.executor = executor;
    }

    @Override
    public void onLoaded(messaging.MessageChannel metadata) {
        // The finally shuts the executor down even when the listener throws; shutdown lets already
        // queued tasks finish but takes no new ones.
        try {
            listener.onLoaded(metadata);
        } finally {
            executor.shutdown();
        }
    }

    @Override
    public void onFailed(Throwable throwable) {
        try {
            listener.onFailed(throwable);
        } finally {
            executor.shutdown();
        }
    }
}
