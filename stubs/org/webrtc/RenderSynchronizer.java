// Stand-in for WebRTC's org.webrtc.RenderSynchronizer (no Choreographer frames): whether render windows are open.
package org.webrtc;

public class RenderSynchronizer {
  boolean renderWindowOpen;

  static void a(RenderSynchronizer synchronizer) {
    synchronizer.renderWindowOpen = true;
  }

  static void c(RenderSynchronizer synchronizer) {
    synchronizer.renderWindowOpen = false;
  }
}
