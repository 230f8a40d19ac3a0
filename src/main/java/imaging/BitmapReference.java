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

    public static boolean isValid(BitmapReference reference) {
        return reference != null && !reference.closed;
    }

    public static void closeSafely(BitmapReference reference) {
        if (reference != null) {
            reference.close();
        }
    }

    @Override
    public void close() {
        if (!closed) {
            closed = true;
            bitmap.recycle();
        }
    }
}
