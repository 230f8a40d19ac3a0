package app.shared;

import camera.TrackConfig;

import java.io.IOException;

/** Creates the codec adapter for a track. */
public interface MediaAdapterFactory {
    /**
     * Implementations may throw IOException, and callers must handle it.
     */
    MediaAdapter createMediaAdapter(TrackConfig config) throws IOException;
}
