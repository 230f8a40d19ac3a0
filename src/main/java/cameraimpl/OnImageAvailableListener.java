package cameraimpl;

/**
 * Told when an image reader has an image ready.
 */
public interface OnImageAvailableListener {
    /**
     * Gets the reader, not an image.
     */
    void onImageAvailable(ImageReaderProxy imageReader);
}
