package analytics;

import android.util.SparseArray;

import app.tasks4.Acceptor;

/** Sends playback events to its listeners, keeping the time of the last event of each kind. */
public final class PlaybackAnalytics {
    public final SparseArray<EventTime> eventTimes = new SparseArray<>();
    public final ListenerSet listeners = new ListenerSet();

    public EventTime readingEventTime() {
        return new EventTime();
    }

    public EventTime currentEventTime() {
        return new EventTime();
    }

    public void sendEvent(EventTime eventTime, int eventFlag, Object event) {
        // Replaces any earlier time for this flag. It is stored before listeners run, so they can
        // read it.
        eventTimes.put(eventFlag, eventTime);
        for (Acceptor listener : listeners) {
            listener.accept(event);
        }
    }
}
