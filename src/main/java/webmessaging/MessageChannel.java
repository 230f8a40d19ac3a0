package webmessaging;

import android.content.Context;
import android.webkit.WebView;

import app.calendar.tasks.UiActionTask;

import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.UiThreadUtil;
import com.facebook.react.uimanager.s_2;

/**
 * A web view that posts its page's messages to JS, as view events or through a messaging module.
 */
public class MessageChannel extends WebView {
    public MessageEncoder encoder;
    public MessagingModule messagingModule;
    public String messagingModuleName;

    public MessageChannel(Context context) {
        super(context);
    }

    /** The web message listener's role: a page's message, with its origin, is posted on the main thread. */
    public void onMessage(String message, String origin) {
        // The task is posted to the UI thread so it may touch the view; origin is passed before
        // message.
        UiThreadUtil.runOnUiThread(new UiActionTask(this, this, origin, message));
    }

    /**
     * The view's context must be a ReactContext, or the cast throws ClassCastException.
     */
    public void dispatchEvent(MessageChannel view, s_2 event) {
        ((ReactContext) view.getContext()).eventDispatcher.dispatchEvent(event);
    }
}
