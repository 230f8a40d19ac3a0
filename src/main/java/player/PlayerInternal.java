package player;

/** The player's part on the playback thread. */
public final class PlayerInternal {
}
