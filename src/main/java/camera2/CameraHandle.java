package camera2;

/** A handle on an open camera. */
public class CameraHandle {
}
