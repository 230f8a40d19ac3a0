package media.loader;

import android.net.Uri;

/** A playlist item, known by the uri of its source. */
public final class PlaylistItem {
    /**
     * The source uri is the item's identity.
     */
    public final Uri id;

    public PlaylistItem(Uri id) {
        this.id = id;
    }
}
