package analytics;

import android.media.metrics.PlaybackSession;

/** The platform's media metrics session that playback events are reported to. */
public final class MetricsHolder {
    /**
     * The session this holder's events are reported to; never reassigned.
     */
    public final PlaybackSession playbackSession;

    public MetricsHolder(PlaybackSession playbackSession) {
        this.playbackSession = playbackSession;
    }
}
