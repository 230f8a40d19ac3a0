/*
 * Handles a load failure by counting the playlist sources still excluded, asking the error policy
 * for a fallback, and, when the policy returns action type 2, excluding the failing source for the
 * action's duration; every path returns false.
 */
package media.loader;

import android.net.Uri;
import android.os.SystemClock;

import app.shared.ResourceHolder;

import java.util.List;

import loaderrors.LoadErrorAction;
import loaderrors.LoadErrorInfo;
import loadpolicy.LoadErrorPolicy;

/**
 * Reacts to a failed load by excluding the failing source for the time the
 * error policy asks for.
 */
public final class LoadErrorHandler implements LoadErrorListener {
    public final MediaLoader tracker;

    public LoadErrorHandler(MediaLoader tracker) {
        this.tracker = tracker;
    }

    @Override
    public final void release() {
        // Unregisters this handler from the loader's listener list.
        tracker.listeners.remove(this);
    }

    @Override
    public final boolean onLoadError(Uri uri, ResourceHolder loadInfo, boolean fallback) {
        MediaLoader tracker = this.tracker;
        // Nothing is done while a load is active; the method returns false unchanged.
        if (tracker.activeLoad == null) {
            long now = SystemClock.elapsedRealtime();
            MediaPlaylist playlist = tracker.playlist;
            List items = playlist.items;
            int i = 0;
            int excludedCount = 0;
            // Counts the sources that are still excluded at this moment.
            while (i < items.size()) {
                Object id = ((PlaylistItem) items.get(i)).id;
                MediaSource source = (MediaSource) tracker.sources.get(id);
                // A source counts only while now is before its exclusion end, e.g. an end of 5000
                // at now 4000 counts and at 5000 does not.
                if (source != null && now < source.blacklistUntil) {
                    excludedCount++;
                }
                i++;
            }
            // The info carries the playlist size and the excluded count, with 1 and 0 passed as
            // is.
            LoadErrorInfo info = new LoadErrorInfo(1, 0, tracker.playlist.items.size(), excludedCount);
            tracker.policy.getClass();
            LoadErrorAction action = LoadErrorPolicy.selectFallback(info, loadInfo);
            if (action != null && action.type == 2) {
                // The failing source is looked up by uri; a uri with no source is left alone.
                MediaSource source = (MediaSource) tracker.sources.get(uri);
                if (source != null) {
                    MediaSource.applyBlacklist(source, action.duration);
                    return false;
                }
            }
        }
        return false;
    }
}
