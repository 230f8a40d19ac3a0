package camera;

/**
 * Gives surfaces to the camera when asked.
 */
public interface SurfaceProvider {
    /**
     * Answer by providing a surface on the request; isServiced then reports true.
     */
    void onSurfaceRequested(SurfaceRequest request);
}
