package media;

/**
 * Cues that show for a duration, in microseconds.
 */
public class TimedCues {
    /**
     * In microseconds, so divide by 1000 for milliseconds.
     */
    public final long durationUs;

    public TimedCues(long durationUs) {
        this.durationUs = durationUs;
    }
}
