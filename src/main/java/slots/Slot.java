package slots;

/** A registry slot that can be marked. */
public final class Slot {
    public boolean marked;

    /**
     * Passing false clears the mark; no other state changes.
     */
    public void mark(boolean marked) {
        this.marked = marked;
    }
}
