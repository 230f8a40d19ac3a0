// Stand-in for WebRTC's org.webrtc.TextureBufferImpl (no GL textures): tells its monitor when it is destroyed.
package org.webrtc;

public class TextureBufferImpl {
  public interface RefCountMonitor {
    void onDestroy(TextureBufferImpl buffer);
  }

  static void b(TextureBufferImpl buffer, RefCountMonitor monitor) {
    monitor.onDestroy(buffer);
  }
}
