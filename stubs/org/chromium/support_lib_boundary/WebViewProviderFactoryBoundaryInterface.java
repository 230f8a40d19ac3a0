// Stand-in for androidx.webkit's WebViewProviderFactoryBoundaryInterface: the web view provider's factory, as raw handlers.
package org.chromium.support_lib_boundary;

import android.webkit.WebView;

import java.lang.reflect.InvocationHandler;

public interface WebViewProviderFactoryBoundaryInterface {
    InvocationHandler getStatics();

    InvocationHandler getWebkitToCompatConverter();

    InvocationHandler createWebView(WebView webView);

    String[] getSupportedFeatures();
}
