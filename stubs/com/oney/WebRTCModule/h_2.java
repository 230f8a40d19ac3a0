// Stand-in for react-native-webrtc's data channel wrapper (obfuscated), which observes a channel for JS.
package com.oney.WebRTCModule;

import java.util.Locale;

import org.webrtc.DataChannel;

public class h_2 implements DataChannel.Observer {
    public h_2(WebRTCModule module, int peerConnectionId, String reactTag, DataChannel channel) {
    }

    public static String a(DataChannel.State state) {
        return state.name().toLowerCase(Locale.US);
    }
}
