package analyticsevents;

import android.util.SparseArray;

import analytics.EventTime;
import mediacommon.FlagSet;

/**
 * The events that happened in one iteration, with the time of each.
 */
public final class AnalyticsEvents {
    public final FlagSet flags;
    public final SparseArray<EventTime> eventTimes;

    /**
     * Keeps the given flags and time array as they are, so later changes to them show through.
     */
    public AnalyticsEvents(FlagSet flags, SparseArray<EventTime> eventTimes) {
        this.flags = flags;
        this.eventTimes = eventTimes;
    }
}
