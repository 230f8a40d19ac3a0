package preload;

/** Adjusts seek positions and drops what it has preloaded. */
public interface Preloader {
    /**
     * Takes and returns positions in microseconds.
     */
    long resolveSeekPosition(long positionUs);

    void clearCache();
}
