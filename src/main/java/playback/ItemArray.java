package playback;

// The items of a playlist.
public final class ItemArray {
    public final Object[] items;

    /**
     * Keeps the passed array itself, so the caller's later changes show here.
     */
    public ItemArray(Object... items) {
        this.items = items;
    }
}
