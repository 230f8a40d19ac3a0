// Stand-in for WebRTC's VideoSink: receives a track's frames.
package org.webrtc;

public interface VideoSink {
    void onFrame(VideoFrame frame);
}
