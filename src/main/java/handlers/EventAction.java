package handlers;

/** A playback event of one kind. */
public final class EventAction {
    public final int kind;

    public EventAction(int kind) {
        // Kept as given; nothing here limits its range.
        this.kind = kind;
    }
}
