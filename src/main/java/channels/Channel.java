package channels;

import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

import messages.Message;

/** A channel's outbox of messages and signals, each with the id it is sent to. */
public class Channel {
    public final List<Pair<Integer, Object>> outbox = new ArrayList<>();

    public void sendMessage(int id, Message message) {
        // Messages and signals share one list, which keeps their order relative to each other.
        outbox.add(Pair.create(id, message));
    }

    public void sendSignal(int id, Signal signal) {
        outbox.add(Pair.create(id, signal));
    }
}
