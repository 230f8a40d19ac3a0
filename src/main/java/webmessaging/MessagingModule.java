package webmessaging;

import com.facebook.react.bridge.WritableMap;

/**
 * The JS module that takes a web view's messages when one is set; it keeps them in order.
 */
public class MessagingModule {
    public final java.util.List<WritableMap> messages = new java.util.ArrayList<>();

    /**
     * Appends, so messages keep arrival order, and duplicates are kept as well.
     */
    public void onMessage(WritableMap message) {
        messages.add(message);
    }
}
