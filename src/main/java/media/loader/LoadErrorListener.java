package media.loader;

import android.net.Uri;

import app.shared.ResourceHolder;

/** Told when a playlist load fails; says whether it handled the error. */
public interface LoadErrorListener {
    void release();

    /**
     * Given the failed uri, its load info and the fallback flag.
     */
    boolean onLoadError(Uri uri, ResourceHolder loadInfo, boolean fallback);
}
