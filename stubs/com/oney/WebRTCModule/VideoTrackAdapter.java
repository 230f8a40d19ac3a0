// Stand-in for react-native-webrtc's VideoTrackAdapter (obfuscated, logged as F8.m): the adapter of each remote video track and the timer they check frames on.
package com.oney.WebRTCModule;

import java.util.HashMap;
import java.util.Timer;

public class VideoTrackAdapter {
    public final HashMap<String, TrackMuteUnmuteImpl> adapters = new HashMap<>();
    public final Timer timer = new Timer("VideoTrackAdapter", true);
}
