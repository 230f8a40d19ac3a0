package player;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import listeners.ListenerEvent;

/** The player's listeners; an event is handed to each of them. */
public class ListenerSet {
    /**
     * Copy-on-write, so adding or removing a listener during a send does not disturb the loop.
     */
    public final List<Object> listeners = new CopyOnWriteArrayList<>();

    public void send(int eventFlag, ListenerEvent event) {
        for (Object listener : listeners) event.invoke(listener);
    }
}
