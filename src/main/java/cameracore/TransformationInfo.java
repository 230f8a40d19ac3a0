package cameracore;

/**
 * How the camera's frames are transformed for a surface.
 */
public class TransformationInfo {
    public final boolean hasCameraTransform;

    public TransformationInfo(boolean hasCameraTransform) {
        this.hasCameraTransform = hasCameraTransform;
    }
}
