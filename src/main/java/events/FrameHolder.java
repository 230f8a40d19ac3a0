package events;

import android.media.ImageWriter;

import java.util.concurrent.atomic.AtomicBoolean;

/** The writer that frames are queued to, and whether it is in use. */
public final class FrameHolder {
    /**
     * Starts true: a new holder counts as in use until something clears it.
     */
    public final AtomicBoolean active = new AtomicBoolean(true);
    public final ImageWriter imageWriter;

    public FrameHolder(ImageWriter imageWriter) {
        this.imageWriter = imageWriter;
    }
}
