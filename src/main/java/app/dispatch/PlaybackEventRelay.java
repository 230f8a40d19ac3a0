package app.dispatch;

import audioevents.AnalyticsDispatcher;
import player.PlayerImpl;

/** Relays playback events to the analytics of its owner's player. */
public final class PlaybackEventRelay {
    public final AnalyticsDispatcher.PlayerListener owner;

    public PlaybackEventRelay(PlayerImpl player) {
        // Builds a new dispatcher for the player and keeps only its listener.
        this.owner = new AnalyticsDispatcher(player).listener;
    }
}
