// Stand-in for Flutter's MethodChannel: the engine is a host and isn't rebuilt, so the calls sent to Dart are kept in order.
package io.flutter.plugin.common;

import java.util.ArrayList;
import java.util.List;

public class MethodChannel {
    public final List<Object[]> sent = new ArrayList<>();

    public void invokeMethod(String method, Object arguments) {
        sent.add(new Object[] {method, arguments});
    }

    /**
     * The callback is never invoked here.
     */
    public void invokeMethod(String method, Object arguments, Result callback) {
        invokeMethod(method, arguments);
    }

    public interface Result {
        void success(Object result);

        void error(String errorCode, String errorMessage, Object errorDetails);
    }
}
