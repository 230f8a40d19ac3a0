package events;

/** A pager's page change, sent to JS. */
public class PageEvent {
    public final int position;

    public PageEvent(int position) {
        // The index of the page the pager changed to, kept as given.
        this.position = position;
    }
}
