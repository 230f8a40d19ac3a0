package image;

/**
 * An image still in its encoded form.
 */
public class EncodedImage {
    public byte[] bytes;

    public EncodedImage(byte[] bytes) {
        this.bytes = bytes;
    }

    public void close() {
        // Drops the bytes, so reading bytes after close gives null.
        bytes = null;
    }
}
