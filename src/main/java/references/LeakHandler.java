package references;

/** Told of a reference that was finalized without being closed. */
public interface LeakHandler {
    /**
     * The stack trace comes as a Throwable and need not be thrown.
     */
    void reportLeak(SharedReference reference, Throwable stackTrace);
}
