package app.shared;

/** Supplies the callback (0) or queueing (1) thread of an asynchronous codec for a track type. */
public final class CodecSource {
    public final int trackType;
    public final int which;

    /**
     * Both values are fixed at construction.
     */
    public CodecSource(int trackType, int which) {
        this.trackType = trackType;
        this.which = which;
    }
}
