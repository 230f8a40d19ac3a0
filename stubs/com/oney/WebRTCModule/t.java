// Stand-in for react-native-webrtc's peer connection observer (obfuscated): its id, module, connection and data channels.
package com.oney.WebRTCModule;

import java.util.HashMap;
import java.util.Map;

import org.webrtc.PeerConnection;

public class t {
    public final Map<String, h_2> a = new HashMap<>();
    public int b;
    public PeerConnection d;
    public WebRTCModule i;
}
