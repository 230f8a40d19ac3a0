package player;

/** A playlist item as the player last saw it. */
public final class HolderSnapshot {
    /**
     * The item's timeline as last seen; null until assigned.
     */
    public Timeline timeline;
}
