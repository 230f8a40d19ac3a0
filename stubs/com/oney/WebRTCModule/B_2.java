// Stand-in for react-native-webrtc's serializer (obfuscated): the maps of tracks, receivers and transceivers sent to JS.
package com.oney.WebRTCModule;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;

import org.webrtc.MediaStreamTrack;
import org.webrtc.RtpReceiver;
import org.webrtc.RtpTransceiver;

public class B_2 {
    public static WritableMap g(int id, MediaStreamTrack track) {
        WritableMap map = Arguments.createMap();
        map.putInt("peerConnectionId", id);
        map.putString("id", track.id());
        map.putString("kind", track.kind());
        return map;
    }

    public static WritableMap c(int id, RtpReceiver receiver) {
        WritableMap map = Arguments.createMap();
        map.putString("id", receiver.id());
        map.putMap("track", g(id, receiver.track()));
        return map;
    }

    public static WritableMap h(int id, RtpTransceiver transceiver) {
        WritableMap map = Arguments.createMap();
        map.putInt("peerConnectionId", id);
        map.putMap("receiver", c(id, transceiver.receiver));
        return map;
    }
}
