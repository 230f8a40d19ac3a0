// Stand-in for react-native-webrtc's module: keeps the events it sends to JS, by name.
package com.oney.WebRTCModule;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.WritableMap;

import java.util.LinkedHashMap;
import java.util.Map;

public class WebRTCModule {
    public final Map<String, WritableMap> events = new LinkedHashMap<>();

    public static void C(WebRTCModule module, Callback callback) {
        callback.invoke();
    }

    public void sendEvent(String name, WritableMap params) {
        events.put(name, params);
    }
}
