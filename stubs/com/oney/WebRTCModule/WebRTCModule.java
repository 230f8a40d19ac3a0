// Stand-in for react-native-webrtc's WebRTCModule (native WebRTC is not rebuilt): peer connection configurations by id.
package com.oney.WebRTCModule;

import java.util.HashMap;
import java.util.Map;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReadableMap;

public class WebRTCModule extends ReactContextBaseJavaModule {
    final Map<Integer, ReadableMap> configurations = new HashMap<>();

    public WebRTCModule(ReactApplicationContext context) {
        super(context);
    }

    public static void b(WebRTCModule module, int id, Promise promise) {
        ReadableMap configuration = module.configurations.get(id);
        if (configuration == null) {
            promise.reject("E_INVALID", "No peer connection " + id);
        } else {
            promise.resolve(configuration);
        }
    }

    public static void w(WebRTCModule module, int id, ReadableMap configuration) {
        module.configurations.put(id, configuration);
    }
}
