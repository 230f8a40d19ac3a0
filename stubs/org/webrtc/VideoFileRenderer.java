// Stand-in for WebRTC's org.webrtc.VideoFileRenderer (no native YUV writer): queues frames and counts those written.
package org.webrtc;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public class VideoFileRenderer {
  final List<VideoFrame> pendingFrames = new ArrayList<>();
  int framesWritten;
  boolean closed;

  static void onFrame(VideoFileRenderer renderer, VideoFrame frame) {
    renderer.pendingFrames.add(frame);
  }

  /**
   * Counts only; WebRTC writes the frame's YUV bytes to its output file.
   */
  static void d(VideoFileRenderer renderer, VideoFrame.I420Buffer buffer, VideoFrame frame) {
    renderer.framesWritten++;
    buffer.release();
    frame.release();
  }

  static void release(VideoFileRenderer renderer, CountDownLatch latch) {
    renderer.closed = true;
    latch.countDown();
  }
}
