// Stand-in for react-native-webrtc's WebRTCModule (native WebRTC is not rebuilt): peer connection configurations by id,
// the events it sends to JS, by name, and each stream's tracks.
package com.oney.WebRTCModule;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;

import org.webrtc.PeerConnection;
import org.webrtc.RtpTransceiver;

public class WebRTCModule extends ReactContextBaseJavaModule {
    final Map<Integer, ReadableMap> configurations = new HashMap<>();
    public final Map<String, WritableMap> events = new LinkedHashMap<>();
    public final Map<String, ReadableArray> streamTracks = new LinkedHashMap<>();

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

    /**
     * Only stores the map, where the library applies it to the connection.
     */
    public static void peerConnectionSetConfiguration(WebRTCModule module, int id, ReadableMap configuration) {
        module.configurations.put(id, configuration);
    }

    /**
     * Passes no devices, unlike the library.
     */
    public static void enumerateDevices(WebRTCModule module, Callback callback) {
        callback.invoke();
    }

    /**
     * Only records the last event per name, where the library emits it to JS.
     */
    public void sendEvent(String name, WritableMap params) {
        events.put(name, params);
    }

    public static void y(WebRTCModule module, String streamId, ReadableArray tracks) {
        module.streamTracks.put(streamId, tracks);
    }

    public static WritableArray getTransceiversInfo(int id, PeerConnection peerConnection) {
        WritableArray transceivers = Arguments.createArray();
        for (RtpTransceiver transceiver : peerConnection.transceivers) {
            transceivers.pushMap(SerializeUtils.serializeTransceiver(id, transceiver));
        }
        return transceivers;
    }
}
