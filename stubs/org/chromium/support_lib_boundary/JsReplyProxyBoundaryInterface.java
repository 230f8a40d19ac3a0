// Stand-in for the web view's boundary interface that replies to a page's script.
package org.chromium.support_lib_boundary;

import java.util.concurrent.Callable;

public interface JsReplyProxyBoundaryInterface {
    Object getOrCreatePeer(Callable<Object> peerCreator);
}
