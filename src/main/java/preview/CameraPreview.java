package preview;

/**
 * The camera preview shown through a texture.
 */
public class CameraPreview {
}
