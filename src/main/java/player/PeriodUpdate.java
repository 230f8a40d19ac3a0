package player;

/** Playback info: the timeline, the playing period and the position in it. */
public final class PeriodUpdate {
    public final Timeline timeline;
    public final PeriodId periodId;
    /**
     * Where the discontinuity began, in microseconds; positionUs is where playback now is.
     */
    public final long discontinuityStartPositionUs;
    public final long positionUs;

    public PeriodUpdate(Timeline timeline, PeriodId periodId, long discontinuityStartPositionUs, long positionUs) {
        this.timeline = timeline;
        this.periodId = periodId;
        this.discontinuityStartPositionUs = discontinuityStartPositionUs;
        this.positionUs = positionUs;
    }
}
