package player;

/** A timeline made of the timelines of a playlist's items. */
public final class ArrayTimeline extends Timeline {
    public final Timeline[] timelines;

    public ArrayTimeline(Timeline... timelines) {
        this.timelines = timelines;
        for (Timeline timeline : timelines) {
            // A later timeline overwrites an earlier one's position for a shared period uid.
            periods.putAll(timeline.periods);
        }
    }
}
