// Stand-in for the web view's boundary interface of a web message listener.
package org.chromium.support_lib_boundary;

import android.net.Uri;
import android.webkit.WebView;
import java.lang.reflect.InvocationHandler;

public interface WebMessageListenerBoundaryInterface {
    void onPostMessage(WebView view, InvocationHandler message, Uri sourceOrigin, boolean isMainFrame,
            InvocationHandler replyProxy);

    String[] getSupportedFeatures();
}
