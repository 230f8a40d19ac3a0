package camera;

/** The camera's exposure state, guarded by its lock. */
public class CameraState {
    public final Object lock = new Object();
    public int exposureCompensationIndex;
    public CameraAvailability availability;
}
