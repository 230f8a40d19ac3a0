/*
 * Shares one bitmap among handles: copy raises a count that all handles of that bitmap hold, the
 * first close of each handle lowers it, and the close that brings it to zero recycles the bitmap.
 */
package imaging;

import android.graphics.Bitmap;

import java.io.Closeable;

/** A counted reference to a bitmap; closing the last open reference recycles the bitmap. */
public class BitmapReference implements Closeable {
    private final Bitmap bitmap;
    /**
     * One-element array shared by every copy, holding the open count and serving as the lock on
     * it.
     */
    private final int[] count;
    private boolean closed;

    public BitmapReference(Bitmap bitmap) {
        this(bitmap, new int[] {1});
    }

    private BitmapReference(Bitmap bitmap, int[] count) {
        this.bitmap = bitmap;
        this.count = count;
    }

    public Bitmap underlying() {
        return bitmap;
    }

    public BitmapReference copy() {
        synchronized (count) {
            count[0]++;
        }
        return new BitmapReference(bitmap, count);
    }

    public static boolean isValid(BitmapReference reference) {
        return reference != null && !reference.closed;
    }

    public static BitmapReference cloneOrNull(BitmapReference reference) {
        return isValid(reference) ? reference.copy() : null;
    }

    public static void close(BitmapReference reference) {
        if (reference != null) reference.close();
    }

    public static void closeSafely(BitmapReference reference) {
        close(reference);
    }

    @Override
    public void close() {
        // A second close of the same handle does nothing, so it cannot lower the count twice.
        if (!closed) {
            closed = true;
            synchronized (count) {
                if (--count[0] == 0) bitmap.recycle();
            }
        }
    }
}
