package synchronization;

/**
 * Runs critical sections one at a time.
 */
public class SynchronizationGuard {
    /**
     * Holds this guard's monitor while the section runs; exceptions pass through unchanged.
     */
    public synchronized Object schedule(CriticalSection section) {
        return section.execute();
    }
}
