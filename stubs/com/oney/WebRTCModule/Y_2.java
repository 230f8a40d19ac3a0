// Stand-in for react-native-webrtc's peer connection holder (obfuscated): c is the connection's id.
package com.oney.WebRTCModule;

public class Y_2 {
    public int c;
}
