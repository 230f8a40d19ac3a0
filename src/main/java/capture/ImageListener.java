package capture;

/** Hears each frame. */
public interface ImageListener {
    /**
     * Gets each frame in turn; ImageFrame holds no data of its own.
     */
    void onFrame(ImageFrame frame);
}
