package camera;

/** A camera as its use cases drive it: its info and its control. */
public class CameraInternal {
    private final CameraInfo cameraInfo;
    public final CameraControl cameraControl;

    public CameraInternal(CameraInfo cameraInfo, CameraControl cameraControl) {
        this.cameraInfo = cameraInfo;
        this.cameraControl = cameraControl;
    }

    public CameraInfo getCameraInfo() {
        return cameraInfo;
    }
}
