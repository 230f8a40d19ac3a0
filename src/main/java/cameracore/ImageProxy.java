package cameracore;

/**
 * A captured image and its planes.
 */
public class ImageProxy {
    private final Object[] planes;

    public ImageProxy(Object... planes) {
        this.planes = planes;
    }

    public Object[] planes() {
        return planes;
    }
}
