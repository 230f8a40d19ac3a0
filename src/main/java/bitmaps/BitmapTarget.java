package bitmaps;

import android.graphics.Bitmap;
import android.widget.ImageView;

/** Shows a loaded bitmap in an image view. */
public final class BitmapTarget {
    private final ImageView view;

    public BitmapTarget(ImageView view) {
        this.view = view;
    }

    public static void deliver(BitmapTarget target, Bitmap bitmap) {
        // Must run on the main thread, because it changes the view.
        target.view.setImageBitmap(bitmap);
    }
}
