package recycler;

/** Where an item view's top-left corner is. */
public final class ViewPosition {
    /**
     * Both fields are final; make a new position rather than change one.
     */
    public final int left;
    public final int top;

    public ViewPosition(int left, int top) {
        this.left = left;
        this.top = top;
    }
}
