package imaging;

import android.graphics.Bitmap;

import java.io.Closeable;

/** A reference to a bitmap; closing it recycles the bitmap once. */
public class BitmapReference implements Closeable {
    private final Bitmap bitmap;
    private boolean closed;

    public BitmapReference(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    public void close() {
        if (!closed) {
            closed = true;
            bitmap.recycle();
        }
    }
}
