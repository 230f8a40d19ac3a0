// Stand-in for react-native-webrtc's PeerConnectionObserver (obfuscated): its id, module, connection and data channels, its remote tracks and streams, the streams' tags, and the tracks' adapters.
package com.oney.WebRTCModule;

import java.util.HashMap;
import java.util.Map;

import org.webrtc.MediaStream;
import org.webrtc.MediaStreamTrack;
import org.webrtc.PeerConnection;

public class PeerConnectionObserver {
    public final Map<String, DataChannelWrapper> dataChannels = new HashMap<>();
    public int id;
    public PeerConnection peerConnection;
    public WebRTCModule webRTCModule;
    public final Map<String, MediaStreamTrack> remoteTracks = new HashMap<>();
    public final VideoTrackAdapter videoTrackAdapters = new VideoTrackAdapter();
    public final Map<String, Object> streamReactTags = new HashMap<>();
    public final Map<String, MediaStream> remoteStreams = new HashMap<>();
    int transceiverNextId;

    public int getNextTransceiverId() {
        return transceiverNextId++;
    }
}
