/*
 * Gives typed access to a web view provider: its global statics, a converter between framework
 * webkit objects and compat wrappers, one provider per BrowserView, and the supported features.
 */
package factory;

import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

import web.BrowserView;

/** The web view provider's factory, as typed interfaces. */
public interface ProviderFactory {
    StaticsBoundaryInterface getStatics();

    WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter();

    WebViewProviderBoundaryInterface createWebView2(BrowserView webView);

    String[] getSupportedFeatures2();
}
