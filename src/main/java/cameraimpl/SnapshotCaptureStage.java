package cameraimpl;

/**
 * The capture stage that takes snapshots through the camera session's effect.
 */
public class SnapshotCaptureStage {
    /**
     * Final, so the session stays fixed for the whole life of the stage.
     */
    public final Object cameraSession;

    public SnapshotCaptureStage(Object cameraSession) {
        this.cameraSession = cameraSession;
    }
}
