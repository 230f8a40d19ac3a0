// Stand-in for react-native-webrtc's video track adapter (obfuscated): counts a track's frames; r tells whether it is disposed and g is its mute check.
package com.oney.WebRTCModule;

import java.util.TimerTask;

import org.webrtc.VideoFrame;
import org.webrtc.VideoSink;

public class E_2 implements VideoSink {
    public final String trackId;
    public boolean r;
    public TimerTask g;
    public volatile int frames;

    public E_2(VideoTrackAdapters adapters, String trackId) {
        this.trackId = trackId;
    }

    @Override
    public void onFrame(VideoFrame frame) {
        frames++;
    }
}
