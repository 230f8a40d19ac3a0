// Stand-in for WebRTC's RtpReceiver (native): a receiver's id and track.
package org.webrtc;

public class RtpReceiver {
    private final String id;
    public MediaStreamTrack track;

    public RtpReceiver(String id) {
        this.id = id;
    }

    public String id() {
        return id;
    }

    public MediaStreamTrack track() {
        return track;
    }
}
