/*
 * Builds asynchronous MediaAdapters: each track's adapter gets the callback-thread source, while
 * the factory keeps the queueing-thread source and the kind.
 */
package app.camera.compat;

import app.shared.CodecSource;
import app.shared.MediaAdapter;
import app.shared.MediaAdapterFactory;
import camera.TrackConfig;

/** Creates asynchronous codec adapters over a callback and a queueing thread source. */
public class DualCodecAdapterFactory implements MediaAdapterFactory {
    public final int kind;
    public final CodecSource callbackSource;
    public final CodecSource queueingSource;

    public DualCodecAdapterFactory(int kind, CodecSource callbackSource, CodecSource queueingSource) {
        this.kind = kind;
        this.callbackSource = callbackSource;
        this.queueingSource = queueingSource;
    }

    @Override
    public MediaAdapter createMediaAdapter(TrackConfig config) {
        // The non-null callback source is what marks this adapter as asynchronous.
        return new MediaAdapter(config, callbackSource);
    }
}
