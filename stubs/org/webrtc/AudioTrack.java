// Stand-in for WebRTC's AudioTrack (native): an audio track.
package org.webrtc;

public class AudioTrack extends MediaStreamTrack {
    public AudioTrack(String id) {
        super(id, "audio");
    }
}
