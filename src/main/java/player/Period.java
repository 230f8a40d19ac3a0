package player;

/** A period of a timeline. */
public final class Period {
    /**
     * The period's position in its window, in microseconds.
     */
    public long positionInWindowUs;
}
