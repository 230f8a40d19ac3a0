package synchronization;

/**
 * Work that runs under the store's guard.
 */
public interface CriticalSection {
    /**
     * The result is handed back by the guard's schedule call.
     */
    Object execute();
}
