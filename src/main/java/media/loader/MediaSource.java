package media.loader;

import android.net.Uri;
import android.os.SystemClock;

/** A playlist source: the uri it loads, whether a load is in flight, and until when it is excluded. */
public final class MediaSource {
    public boolean loading;
    public Uri loadingUri;
    public long blacklistUntil;

    /**
     * While a load is in flight, later calls are ignored, so the first uri stays until loading is
     * cleared.
     */
    public void prepare(Uri uri) {
        if (!loading) {
            loading = true;
            loadingUri = uri;
        }
    }

    public static void applyBlacklist(MediaSource source, long durationMs) {
        // Uses the boot clock, so wall-clock changes don't shift it. For example, now 5000 plus
        // 60000 gives 65000.
        source.blacklistUntil = SystemClock.elapsedRealtime() + durationMs;
    }
}
