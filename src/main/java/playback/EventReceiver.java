package playback;

import events.PlayerEvent;

/** Takes the player's events. */
public interface EventReceiver {
    /**
     * Called with each event the player reports.
     */
    void receive(PlayerEvent event);
}
