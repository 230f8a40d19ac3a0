// Stand-in for WebRTC's org.webrtc.VideoFrame: a reference-counted frame.
package org.webrtc;

public class VideoFrame {
  public interface I420Buffer {
    void release();
  }

  int refCount = 1;

  public void release() {
    refCount--;
  }
}
