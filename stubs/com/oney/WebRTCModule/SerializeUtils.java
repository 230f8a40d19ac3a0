// Stand-in for react-native-webrtc's SerializeUtils: the maps of tracks, receivers and transceivers sent to JS.
package com.oney.WebRTCModule;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;

import org.webrtc.MediaStreamTrack;
import org.webrtc.RtpReceiver;
import org.webrtc.RtpTransceiver;

public class SerializeUtils {
    /**
     * The library also sends enabled, readyState and remote.
     */
    public static WritableMap serializeTrack(int id, MediaStreamTrack track) {
        WritableMap map = Arguments.createMap();
        map.putInt("peerConnectionId", id);
        map.putString("id", track.id());
        map.putString("kind", track.kind());
        return map;
    }

    public static WritableMap serializeReceiver(int id, RtpReceiver receiver) {
        WritableMap map = Arguments.createMap();
        map.putString("id", receiver.id());
        map.putMap("track", serializeTrack(id, receiver.track()));
        return map;
    }

    /**
     * The library also sends id, mid, direction and sender.
     */
    public static WritableMap serializeTransceiver(int id, RtpTransceiver transceiver) {
        WritableMap map = Arguments.createMap();
        map.putInt("peerConnectionId", id);
        map.putMap("receiver", serializeReceiver(id, transceiver.receiver));
        return map;
    }
}
