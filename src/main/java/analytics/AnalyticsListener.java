/*
 * Callback interface for playback analytics in which every method is a default that does nothing,
 * so an implementer overrides only the events it cares about. Each per-event callback takes the
 * EventTime first, while onEvents instead gets the player and the AnalyticsEvents batch gathered
 * in one iteration.
 */
package analytics;

import java.io.IOException;

import analyticsevents.AnalyticsEvents;
import media.MediaLoadData;
import mediacommon.PlaybackParameters;
import mediacommon.PlayerAttributes;
import mediacommon.PlayerCommands;
import mediacommon.PlayerMetadata;
import mediacommon.TrackGroups;
import mediacommon.VideoSize;
import player.DecoderCounters;
import player.PlayerImpl;

/**
 * Hears of playback events.
 */
public interface AnalyticsListener {
    default void onLoadError(EventTime eventTime, MediaLoadData mediaLoadData, IOException error) {
    }

    /**
     * Receives the whole batch of one iteration: the flags that are set and the EventTime kept for
     * each flag.
     */
    default void onEvents(PlayerImpl player, AnalyticsEvents events) {
    }

    default void onPlayerAttributesChanged(EventTime eventTime, PlayerAttributes attributes) {
    }

    default void onPlayerMetadataChanged(EventTime eventTime, PlayerMetadata metadata) {
    }

    default void onPlaybackParametersChanged(EventTime eventTime, PlaybackParameters parameters) {
    }

    default void onPlayerCommandsChanged(EventTime eventTime, PlayerCommands commands) {
    }

    default void onDecoderEnabled(EventTime eventTime, DecoderCounters counters) {
    }

    default void onTracksChanged(EventTime eventTime, TrackGroups trackGroups) {
    }

    default void onError(EventTime eventTime, Exception error) {
    }

    default void onVideoSizeChanged(EventTime eventTime, VideoSize videoSize) {
    }

    default void onRenderedFirstFrame(EventTime eventTime, Object output) {
    }
}
