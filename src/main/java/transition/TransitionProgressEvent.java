/*
 * An event carrying a screen transition's progress, closing and direction flags, which
 * getEventData packs into a new map each call; the event's name is topTransitionProgress.
 */
package transition;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;

import events.Event;

/** A screen transition's progress, sent to JS. */
public class TransitionProgressEvent extends Event {
    public final float progress;
    public final boolean closing;
    public final boolean goingForward;
    /**
     * Held on the event but not written into the event data map.
     */
    public final short coalescingKey;

    public TransitionProgressEvent(int surfaceId, int viewId, float progress, boolean closing, boolean goingForward,
            short coalescingKey) {
        super(surfaceId, viewId);
        this.progress = progress;
        this.closing = closing;
        this.goingForward = goingForward;
        this.coalescingKey = coalescingKey;
    }

    @Override
    public WritableMap getEventData() {
        WritableMap eventData = Arguments.createMap();
        // The float progress is widened to double because the map stores numbers with putDouble.
        eventData.putDouble("progress", progress);
        eventData.putBoolean("closing", closing);
        eventData.putBoolean("goingForward", goingForward);
        return eventData;
    }

    @Override
    public String getEventName() {
        return "topTransitionProgress";
    }
}
