package controllers;

/** The index of an entry in a registry. */
public final class EntryKey {
    public final int index;

    /**
     * The index is stored without any check against a registry's size.
     */
    public EntryKey(int index) {
        this.index = index;
    }
}
