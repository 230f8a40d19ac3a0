package listeners;

import state.LoadState;

/** Hears how chunk loads end and says whether a failed one may be retried. */
public interface Listener {
    /**
     * Told when a chunk load ends; loadCanceled says whether it was cancelled.
     */
    void onDataChanged(LoadState chunk, boolean loadCanceled);

    boolean canRetry(LoadState chunk);
}
