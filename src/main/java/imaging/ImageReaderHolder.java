/*
 * Wraps an image reader in one final field, set once at construction.
 */
package imaging;

import android.media.ImageReader;

/** Holds an image reader. */
public final class ImageReaderHolder {
    public final ImageReader imageReader;

    public ImageReaderHolder(ImageReader imageReader) {
        this.imageReader = imageReader;
    }
}
