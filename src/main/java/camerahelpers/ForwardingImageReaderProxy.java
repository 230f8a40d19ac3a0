package camerahelpers;

/**
 * An image reader that forwards its images to another.
 */
public class ForwardingImageReaderProxy implements cameraimpl.ImageReaderProxy {
}
