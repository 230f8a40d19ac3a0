package handlers;

/**
 * Handles the preview surface once the camera lets it go.
 */
public class SurfaceHandler {
}
