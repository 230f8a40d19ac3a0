// Stand-in for react-native-webrtc's DataChannelWrapper, which observes a channel for JS.
package com.oney.WebRTCModule;

import java.util.Locale;

import org.webrtc.DataChannel;

public class DataChannelWrapper implements DataChannel.Observer {
    /**
     * All arguments are ignored here; the library keeps them.
     */
    public DataChannelWrapper(WebRTCModule module, int peerConnectionId, String reactTag, DataChannel channel) {
    }

    public static String dataChannelStateString(DataChannel.State state) {
        return state.name().toLowerCase(Locale.US);
    }
}
