package peers;

import java.util.concurrent.Callable;
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;
import webview.compat.ReplyProxy;

/** Creates the app-side peer of a web view boundary object. */
public class PeerFactory implements Callable<Object> {
    private final JsReplyProxyBoundaryInterface boundary;

    public PeerFactory(JsReplyProxyBoundaryInterface boundary, int kind) {
        this.boundary = boundary;
    }

    @Override
    public Object call() {
        // A new proxy on every call.
        return new ReplyProxy(boundary);
    }
}
