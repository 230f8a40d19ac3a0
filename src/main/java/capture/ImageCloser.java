package capture;

/** An image, or its holder, that can be closed. */
public interface ImageCloser {
    /**
     * ImageProxy implements this, and its close only marks it closed.
     */
    void close();
}
