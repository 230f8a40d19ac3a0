/*
 * Loads emoji metadata through a font provider: load records the callback and queues a task on the
 * executor, fetchFont queries the provider's content uri for the font's row id and result code,
 * and cleanUp drops the callback. load and cleanUp hold the same lock, so the callback is set and
 * cleared one at a time.
 */
package metadata;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.util.concurrent.Executor;

import fonts.FontInfo;
import typeface.TypefaceFactory;

/** Loads the emoji metadata from the font of a font provider. */
public class FontMetadataLoader implements MetadataLoader {
    public final Object lock = new Object();
    public final Context context;
    public final String authority;
    public final TypefaceFactory typefaceProvider = TypefaceFactory.impl;
    /**
     * Has no initial value, so it must be set before load is called.
     */
    public Executor executor;
    public ExecutorLoadCallback callback;

    public FontMetadataLoader(Context context, String authority) {
        this.context = context;
        this.authority = authority;
    }

    @Override
    public void load(ExecutorLoadCallback callback) {
        synchronized (lock) {
            this.callback = callback;
            executor.execute(new app.tasks2.SwitchRunnable(this, 12));
        }
    }

    /** Asks the provider for the font: result code 1 when it has none. */
    public FontInfo fetchFont() {
        Uri uri = new Uri.Builder().scheme("content").authority(authority).build();
        try (Cursor cursor = context.getContentResolver().query(uri, new String[] {"_id", "result_code"}, null, null, null)) {
            // A null or empty cursor gives result code 1 and no uri.
            if (cursor == null || !cursor.moveToFirst()) {
                return new FontInfo(1, null);
            }
            // Column 1 is result_code and column 0 is _id, so an _id of 5 yields the provider uri
            // with /5 appended.
            return new FontInfo(cursor.getInt(1), ContentUris.withAppendedId(uri, cursor.getLong(0)));
        }
    }

    public void cleanUp() {
        synchronized (lock) {
            callback = null;
        }
    }
}
