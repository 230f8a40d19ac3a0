// Stand-in for react-native-webrtc's observer of a set local description (obfuscated): id is the connection's id.
package com.oney.WebRTCModule;

public class LocalDescriptionObserver {
    public int id;
}
