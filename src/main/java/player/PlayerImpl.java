/*
 * Holds the player's state for the application thread: the playback info, masking and
 * discontinuity fields, play-when-ready with its reason, the video surface and a listener set.
 * Callers overwrite fields directly or through the three setters; no method here reads them back
 * or notifies listeners, so each value stays as last written.
 */
package player;

import android.view.Surface;

import java.util.List;

import analytics.PlaybackAnalytics;

/** The player's state on the application thread, updated from the playback thread. */
public final class PlayerImpl {
    public final PlaybackAnalytics analyticsCollector = new PlaybackAnalytics();
    public final Period period = new Period();
    public final List<HolderSnapshot> holderSnapshots;
    public PeriodUpdate playbackInfo;
    public int pendingOperationAcks;
    public int pendingDiscontinuityReason;
    public boolean pendingDiscontinuity;
    public int maskingWindowIndex;
    public boolean muted;
    public final ListenerSet listeners = new ListenerSet();
    public long maskingWindowPositionMs;
    public boolean playWhenReady;
    public int playWhenReadyChangeReason;
    public Surface videoSurface;
    public boolean positionDiscontinuity;
    public int discontinuityReason;
    public long discontinuityPositionUs;

    public PlayerImpl(PeriodUpdate playbackInfo, List<HolderSnapshot> holderSnapshots) {
        this.playbackInfo = playbackInfo;
        this.holderSnapshots = holderSnapshots;
    }

    /**
     * Replaces the playback info and records the discontinuity flag, reason and position; the
     * timeline change reason, old masking window index and repeat flag are taken but not stored.
     */
    public void updatePlaybackInfo(PeriodUpdate playbackInfo, int timelineChangeReason, boolean positionDiscontinuity,
            int discontinuityReason, long discontinuityPositionUs, int oldMaskingWindowIndex, boolean repeatCurrentItem) {
        this.playbackInfo = playbackInfo;
        this.positionDiscontinuity = positionDiscontinuity;
        this.discontinuityReason = discontinuityReason;
        this.discontinuityPositionUs = discontinuityPositionUs;
    }

    public void setPlayWhenReady(int reason, boolean playWhenReady) {
        this.playWhenReadyChangeReason = reason;
        this.playWhenReady = playWhenReady;
    }

    public void setVideoSurface(Surface surface) {
        this.videoSurface = surface;
    }
}
