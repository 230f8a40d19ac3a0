package audioevents;

import player.PlayerImpl;

/** Hands audio renderer events on to the player's listener. */
public final class AnalyticsDispatcher {
    public final PlayerListener listener;

    public AnalyticsDispatcher(PlayerImpl player) {
        // Each dispatcher builds its own listener, and all its events go to this one player.
        this.listener = new PlayerListener(player);
    }

    /** The listener of a player's components. */
    public static final class PlayerListener {
        public final PlayerImpl player;

        PlayerListener(PlayerImpl player) {
            this.player = player;
        }
    }
}
