// Stand-in for react-native-webrtc's mute check (obfuscated, a timer task of TrackMuteUnmuteImpl): each run starts a new count of the adapter's frames.
package com.oney.WebRTCModule;

import java.util.TimerTask;

public class MuteCheckTask extends TimerTask {
    final TrackMuteUnmuteImpl adapter;

    public MuteCheckTask(TrackMuteUnmuteImpl adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        adapter.frames = 0;
    }
}
