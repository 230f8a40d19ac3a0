package search;

/** Whether the search bar is open. */
public enum SearchState {
    /**
     * The search sheet starts CLOSED.
     */
    OPEN, CLOSED
}
