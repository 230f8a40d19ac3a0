package app.shared;

import camera.TrackConfig;

/** A codec adapter for one track; an asynchronous one has the source of its callback thread. */
public class MediaAdapter {
    public final TrackConfig config;
    /**
     * Null for a synchronous adapter, such as the default factory makes.
     */
    public final CodecSource callbackSource;

    public MediaAdapter(TrackConfig config, CodecSource callbackSource) {
        this.config = config;
        this.callbackSource = callbackSource;
    }
}
