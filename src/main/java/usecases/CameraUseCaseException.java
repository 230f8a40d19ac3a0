package usecases;

/** The use cases can't be bound to the camera together. */
public class CameraUseCaseException extends Exception {
    /**
     * Wraps the failure that kept the use cases from binding together; the cause stays available
     * to callers.
     */
    public CameraUseCaseException(Throwable cause) {
        super(cause);
    }
}
