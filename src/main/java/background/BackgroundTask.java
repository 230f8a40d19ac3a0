package background;

/** Work that must run off the main thread. */
public interface BackgroundTask {
    /**
     * The caller picks the thread, which must not be the main one.
     */
    void perform();
}
