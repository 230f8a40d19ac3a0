package web;

import android.content.Context;
import android.webkit.WebView;

/** The app's web view. */
public class BrowserView extends WebView {
    /**
     * Code-only constructor; inflating from XML needs a Context and AttributeSet constructor.
     */
    public BrowserView(Context context) {
        super(context);
    }
}
