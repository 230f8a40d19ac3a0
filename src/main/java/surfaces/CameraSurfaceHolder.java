package surfaces;

/** Holds the camera's surfaces. */
public class CameraSurfaceHolder {
}
