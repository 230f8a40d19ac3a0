package sync;

/** Called when a sync group's transaction is ready; kind 9 has nothing more to do then. */
public class SyncCallback implements Runnable {
    /**
     * The kind is not stored; run behaves the same for every kind.
     */
    public SyncCallback(int kind) {
    }

    @Override
    public void run() {
    }
}
