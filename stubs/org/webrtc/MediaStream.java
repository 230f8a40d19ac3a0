// Stand-in for WebRTC's MediaStream (native): its id and tracks.
package org.webrtc;

import java.util.ArrayList;
import java.util.List;

public class MediaStream {
    public final String id;
    public final List<VideoTrack> videoTracks = new ArrayList<>();
    public final List<AudioTrack> audioTracks = new ArrayList<>();

    public MediaStream(String id) {
        this.id = id;
    }
}
