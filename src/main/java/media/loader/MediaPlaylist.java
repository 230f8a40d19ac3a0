package media.loader;

import java.util.ArrayList;
import java.util.List;

/** The items of a playlist. */
public final class MediaPlaylist {
    /**
     * Starts empty; callers change the list in place.
     */
    public final List<PlaylistItem> items = new ArrayList<>();
}
