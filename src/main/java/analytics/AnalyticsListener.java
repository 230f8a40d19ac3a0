package analytics;

import java.io.IOException;

import media.MediaLoadData;

/**
 * Hears of playback events.
 */
public interface AnalyticsListener {
    default void onLoadError(EventTime eventTime, MediaLoadData mediaLoadData, IOException error) {
    }
}
