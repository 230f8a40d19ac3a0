package webmessaging;

import android.content.Context;
import android.webkit.WebView;

import com.facebook.react.uimanager.s_2;

/**
 * A web view that posts its page's messages to JS, as view events or through a messaging module.
 */
public class MessageChannel extends WebView {
    public MessageEncoder encoder;
    public MessagingModule messagingModule;
    public String messagingModuleName;
    public final java.util.List<s_2> dispatchedEvents = new java.util.ArrayList<>();

    public MessageChannel(Context context) {
        super(context);
    }

    public void dispatchEvent(MessageChannel view, s_2 event) {
        dispatchedEvents.add(event);
    }
}
