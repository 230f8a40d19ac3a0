// Stand-in for react-native-webrtc's peer connection observer (obfuscated): its id, module, connection and data channels, its remote tracks and streams, and their adapters.
package com.oney.WebRTCModule;

import java.util.HashMap;
import java.util.Map;

import org.webrtc.MediaStream;
import org.webrtc.MediaStreamTrack;
import org.webrtc.PeerConnection;

public class t {
    public final Map<String, DataChannelWrapper> a = new HashMap<>();
    public int b;
    public PeerConnection d;
    public WebRTCModule i;
    public final Map<String, MediaStreamTrack> g = new HashMap<>();
    public final VideoTrackAdapter h = new VideoTrackAdapter();
    public final Map<String, Object> e = new HashMap<>();
    public final Map<String, MediaStream> f = new HashMap<>();
    int transceiverOrder;

    public int a() {
        return transceiverOrder++;
    }
}
