package synchronization;

/**
 * Runs critical sections one at a time.
 */
public interface SynchronizationGuard {
}
