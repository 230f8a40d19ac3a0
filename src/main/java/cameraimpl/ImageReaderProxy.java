package cameraimpl;

/**
 * A source of camera images.
 */
public interface ImageReaderProxy {
}
