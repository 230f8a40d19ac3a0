/*
 * Wraps a boolean flag as a listener event; invoke casts each listener to a Consumer and hands it
 * the flag.
 */
package playback;

import java.util.function.Consumer;

import listeners.ListenerEvent;

/** Hands a changed flag to a listener. */
public class FlagEvent implements ListenerEvent {
    final boolean flag;

    public FlagEvent(boolean flag, int kind) {
        this.flag = flag;
    }

    @Override
    public void invoke(Object listener) {
        ((Consumer<Object>) listener).accept(flag);
    }
}
