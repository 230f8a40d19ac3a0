package image;

/**
 * An image still in its encoded form.
 */
public class EncodedImage {
}
