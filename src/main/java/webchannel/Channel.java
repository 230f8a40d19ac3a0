package webchannel;

import android.content.Context;
import android.util.Pair;
import android.webkit.WebView;

import app.tasks4.Acceptor;

/** A web view whose page posts messages, handed on with the page's URL. */
public class Channel extends WebView {
    private final Acceptor messageListener;

    public Channel(Context context, Acceptor messageListener) {
        super(context);
        this.messageListener = messageListener;
    }

    /**
     * Message and URL go on as one Pair, message first and URL second.
     */
    public void dispatchMessage(String message, String url) {
        messageListener.accept(Pair.create(message, url));
    }
}
