/*
 * Fans playback reports and errors out to a copy-on-write list of consumers, so listeners added or
 * removed during a pass do not change that pass.
 */
package analytics;

import camera.SessionBuilder;
import period.MediaItem;
import player.Engine;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

/** Sends playback reports and errors to its listeners. */
public class Controller {
    public Engine engine;
    public SessionBuilder sessionBuilder;
    public final List<Consumer<Object>> listeners = new CopyOnWriteArrayList<>();

    public Event createEvent() {
        return new Event();
    }

    public void sendEvent(Event event, int eventFlag, ReportAction action) {
        // Each listener receives only the ReportAction; the Event and the flag are not passed on.
        for (Consumer<Object> listener : listeners) {
            listener.accept(action);
        }
    }

    public void reportError(Integer id, MediaItem item, Exception error) {
        for (Consumer<Object> listener : listeners) {
            listener.accept(error);
        }
    }
}
