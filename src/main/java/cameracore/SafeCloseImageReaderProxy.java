package cameracore;

/**
 * An image reader that is closed only once its images are all closed.
 */
public class SafeCloseImageReaderProxy implements cameraimpl.ImageReaderProxy {
}
