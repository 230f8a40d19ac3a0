package messaging;

import java.util.ArrayList;
import java.util.List;

/** Receives the messages that a page posts, each with its origin; or holds an emoji font's metadata. */
public class MessageChannel {
    public final List<String[]> received = new ArrayList<>();
    public android.graphics.Typeface typeface;
    public Object metadata;

    public MessageChannel() {
    }

    /** The emoji metadata repository role: a typeface and its metadata. */
    public MessageChannel(android.graphics.Typeface typeface, Object metadata) {
        this.typeface = typeface;
        this.metadata = metadata;
    }

    public void onMessage(String message, String origin) {
        received.add(new String[] {message, origin});
    }
}
