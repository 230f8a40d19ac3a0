// Stand-in for react-native-webrtc's VideoTrackAdapter.TrackMuteUnmuteImpl (obfuscated): counts a track's frames; emitMuteTask is its mute check.
package com.oney.WebRTCModule;

import java.util.TimerTask;

import org.webrtc.VideoFrame;
import org.webrtc.VideoSink;

public class TrackMuteUnmuteImpl implements VideoSink {
    public final String trackId;
    public boolean disposed;
    public TimerTask emitMuteTask;
    public volatile int frames;

    public TrackMuteUnmuteImpl(VideoTrackAdapter adapters, String trackId) {
        this.trackId = trackId;
    }

    @Override
    public void onFrame(VideoFrame frame) {
        frames++;
    }
}
