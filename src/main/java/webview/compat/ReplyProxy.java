package webview.compat;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;

/** Replies to the script of the page that posted a message. */
public class ReplyProxy {
    public final JsReplyProxyBoundaryInterface boundary;

    /**
     * Keeps the boundary object itself for the proxy's whole life.
     */
    public ReplyProxy(JsReplyProxyBoundaryInterface boundary) {
        this.boundary = boundary;
    }
}
