package webmessaging;

import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;

/**
 * Builds the events a web view sends to JS.
 */
public class MessageEncoder {
    public WritableMap createEvent(MessageChannel view, String url) {
        WritableMap event = new WritableNativeMap();
        // The target is the view's id, which serves as its React tag.
        event.putInt("target", MessageHandler.getViewTag(view));
        event.putString("url", url);
        return event;
    }
}
