package messaging;

import java.util.ArrayList;
import java.util.List;

/** Receives the messages that a page posts, each with its origin. */
public class MessageChannel {
    public final List<String[]> received = new ArrayList<>();

    public void onMessage(String message, String origin) {
        received.add(new String[] {message, origin});
    }
}
