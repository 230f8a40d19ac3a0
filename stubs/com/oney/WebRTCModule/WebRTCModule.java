// Stand-in for react-native-webrtc's module: keeps the events it sends to JS, by name.
package com.oney.WebRTCModule;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.WritableMap;

import java.util.LinkedHashMap;
import java.util.Map;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.WritableArray;
import org.webrtc.PeerConnection;
import org.webrtc.RtpTransceiver;

public class WebRTCModule {
    public final Map<String, WritableMap> events = new LinkedHashMap<>();

    public static void C(WebRTCModule module, Callback callback) {
        callback.invoke();
    }

    public void sendEvent(String name, WritableMap params) {
        events.put(name, params);
    }

    public final Map<String, ReadableArray> streamTracks = new LinkedHashMap<>();

    public static void y(WebRTCModule module, String streamId, ReadableArray tracks) {
        module.streamTracks.put(streamId, tracks);
    }

    public static WritableArray O(int id, PeerConnection peerConnection) {
        WritableArray transceivers = Arguments.createArray();
        for (RtpTransceiver transceiver : peerConnection.transceivers) {
            transceivers.pushMap(B_2.h(id, transceiver));
        }
        return transceivers;
    }
}
