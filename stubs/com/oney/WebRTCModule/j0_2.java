// Stand-in for a react-native-webrtc peer event class (obfuscated): c() sends its event, which native WebRTC would deliver; kept as a count.
package com.oney.WebRTCModule;

public class j0_2 {
    public int sent;

    public void c() {
        sent++;
    }
}
