// Stand-in for WebRTC's VideoTrack (native): a video track and the sinks its frames go to.
package org.webrtc;

import java.util.ArrayList;
import java.util.List;

public class VideoTrack extends MediaStreamTrack {
    public final List<VideoSink> sinks = new ArrayList<>();

    public VideoTrack(String id) {
        super(id, "video");
    }

    /**
     * Adds null or duplicate sinks, which WebRTC refuses.
     */
    public void addSink(VideoSink sink) {
        sinks.add(sink);
    }
}
