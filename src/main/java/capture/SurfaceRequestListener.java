package capture;

// Answers a request for a surface.
public interface SurfaceRequestListener {
    /**
     * Expected to supply a surface through the request's supplySurface.
     */
    void onSurfaceRequested(SurfaceRequestInfo request);
}
