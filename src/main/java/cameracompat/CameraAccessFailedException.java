package cameracompat;

/** The camera service could not be reached. */
public class CameraAccessFailedException extends Exception {
    /**
     * Wraps the platform failure as the cause, so its reason is kept.
     */
    public CameraAccessFailedException(Throwable cause) {
        super(cause);
    }
}
