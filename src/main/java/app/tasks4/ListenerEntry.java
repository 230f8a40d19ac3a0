package app.tasks4;

import java.util.BitSet;

/** One listener of a listener set, with the event flags it has seen. */
public final class ListenerEntry {
    public final Object value;
    public final Flags cancellation = new Flags();
    public boolean removed;
    public boolean notified;

    public ListenerEntry(Object value) {
        this.value = value;
    }

    /** The flags of the events sent to the listener. */
    public static final class Flags {
        public final BitSet flags = new BitSet();

        /**
         * Setting a flag twice changes nothing. A negative flag throws IndexOutOfBoundsException.
         */
        public void cancel(int flag) {
            flags.set(flag);
        }
    }
}
