package player;

import config.MediaConfig;
import listeners.ListenerEvent;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The playback pipeline: its track configuration and the listeners its events go to. */
public final class Pipeline {
    public MediaConfig trackConfig;
    public final Listeners handler = new Listeners();

    /** Sends each event to every listener. */
    public static final class Listeners {
        public final List<Object> listeners = new CopyOnWriteArrayList<>();

        public void post(int eventFlag, ListenerEvent event) {
            for (Object listener : listeners) {
                event.invoke(listener);
            }
        }
    }
}
