package media.loader;

import android.net.Uri;

import loadpolicy.LoadErrorPolicy;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/** Loads a playlist's sources; its error listeners, the load in flight and each source by uri. */
public final class MediaLoader {
    /**
     * Copy-on-write, so listeners may be added or removed while others are being notified.
     */
    public final List<LoadErrorListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * One source per uri, so a repeated put replaces the earlier one.
     */
    public final Map<Uri, MediaSource> sources = new HashMap<>();
    public final MediaPlaylist playlist = new MediaPlaylist();
    public Object activeLoad;
    public LoadErrorPolicy policy = new LoadErrorPolicy();
}
