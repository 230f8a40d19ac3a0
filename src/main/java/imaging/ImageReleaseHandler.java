package imaging;

import android.media.ImageWriter;

/** Hears that an image writer has let an image go. */
public interface ImageReleaseHandler {
    /**
     * Passed the writer that released the image.
     */
    void onImageReleased(ImageWriter writer);
}
