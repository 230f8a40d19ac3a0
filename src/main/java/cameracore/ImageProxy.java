package cameracore;

import capture.ImageCloser;

/**
 * A captured image and its planes; closing it releases it.
 */
public class ImageProxy implements ImageCloser {
    private final Object[] planes;
    public boolean closed;

    public ImageProxy(Object... planes) {
        this.planes = planes;
    }

    /**
     * Returns the array itself, so a caller's changes show up here too.
     */
    public Object[] planes() {
        return planes;
    }

    @Override
    public void close() {
        // Only marks the image closed, so a second close changes nothing.
        closed = true;
    }
}
