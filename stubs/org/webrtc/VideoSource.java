// Stand-in for WebRTC's org.webrtc.VideoSource (no native capturer): keeps the frames handed to it.
package org.webrtc;

import java.util.ArrayList;
import java.util.List;

public class VideoSource {
  final List<VideoFrame> frames = new ArrayList<>();

  static void c(VideoSource source, VideoFrame frame) {
    source.frames.add(frame);
  }
}
