package cameracore;

/** The camera list could not be read. */
public class CameraListException extends Exception {
    /**
     * Keeps the underlying failure as its cause and adds no message of its own.
     */
    public CameraListException(Throwable cause) {
        super(cause);
    }
}
