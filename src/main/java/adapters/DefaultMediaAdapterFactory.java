/*
 * Builds each track's MediaAdapter with a null callback source, which is what marks an adapter as
 * synchronous.
 */
package adapters;

import app.shared.MediaAdapter;
import app.shared.MediaAdapterFactory;
import camera.TrackConfig;

/** Creates synchronous codec adapters. */
public class DefaultMediaAdapterFactory implements MediaAdapterFactory {
    @Override
    public MediaAdapter createMediaAdapter(TrackConfig config) {
        return new MediaAdapter(config, null);
    }
}
