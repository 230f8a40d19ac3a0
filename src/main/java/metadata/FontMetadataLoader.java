package metadata;

import android.content.Context;

import java.util.concurrent.Executor;

/** Loads the emoji metadata from the font of a font provider. */
public class FontMetadataLoader implements MetadataLoader {
    public final Object lock = new Object();
    public final Context context;
    public final String authority;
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
        }
    }
}
