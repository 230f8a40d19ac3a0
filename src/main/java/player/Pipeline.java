package player;

import config.MediaConfig;
import listeners.ListenerEvent;

/** The playback pipeline: its track configuration and the listeners its events go to. */
public final class Pipeline {
    public MediaConfig trackConfig;
    public final Listeners handler = new Listeners();

    /** Sends each event to every listener: the player's listener set, posted to. */
    public static final class Listeners extends ListenerSet {
        /**
         * Sends at once on the calling thread; the event is not queued.
         */
        public void post(int eventFlag, ListenerEvent event) {
            send(eventFlag, event);
        }
    }
}
