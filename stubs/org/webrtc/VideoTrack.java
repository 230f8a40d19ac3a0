// Stand-in for WebRTC's VideoTrack (native): a video track.
package org.webrtc;

public class VideoTrack {
}
