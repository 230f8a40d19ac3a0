package playerstate;

/** A playback info update from the playback thread, with the operations it acknowledges. */
public final class UpdateResult {
    /**
     * How many pending operations this update acknowledges; playbackInfo is held as a plain
     * object.
     */
    public final int operationAcks;
    public final boolean positionDiscontinuity;
    public final int discontinuityReason;
    public final Object playbackInfo;

    public UpdateResult(int operationAcks, boolean positionDiscontinuity, int discontinuityReason, Object playbackInfo) {
        this.operationAcks = operationAcks;
        this.positionDiscontinuity = positionDiscontinuity;
        this.discontinuityReason = discontinuityReason;
        this.playbackInfo = playbackInfo;
    }
}
