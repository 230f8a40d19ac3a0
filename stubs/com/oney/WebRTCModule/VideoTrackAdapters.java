// Stand-in for react-native-webrtc's video track adapters (obfuscated, logged as F8.m): the adapter of each remote video track and the timer they check frames on.
package com.oney.WebRTCModule;

import java.util.HashMap;
import java.util.Timer;

public class VideoTrackAdapters {
    public final HashMap<String, E_2> adapters = new HashMap<>();
    public final Timer timer = new Timer("VideoTrackAdapters", true);
}
