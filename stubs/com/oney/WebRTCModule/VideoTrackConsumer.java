// Stand-in for react-native-webrtc's video track consumer (obfuscated).
package com.oney.WebRTCModule;

import org.webrtc.VideoTrack;

public interface VideoTrackConsumer {
    void accept(VideoTrack track);
}
