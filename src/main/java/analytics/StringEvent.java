package analytics;

/** A playback event that carries a text, such as a decoder's name. */
public final class StringEvent {
    public final EventTime eventTime;
    public final String value;
    public final int kind;

    /**
     * Immutable: every field is final and is set only here.
     */
    public StringEvent(EventTime eventTime, String value, int kind) {
        this.eventTime = eventTime;
        this.value = value;
        this.kind = kind;
    }
}
