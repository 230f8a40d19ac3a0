// Stand-in for WebRTC's org.webrtc.SurfaceTextureHelper (no GL thread): its listening, rotation and disposal state.
package org.webrtc;

public class SurfaceTextureHelper {
  boolean listening;
  boolean disposed;
  int frameRotation;
  int framesDelivered;

  static void c(SurfaceTextureHelper helper) {
    helper.listening = true;
  }

  static void b(SurfaceTextureHelper helper) {
    helper.listening = false;
  }

  static void a(SurfaceTextureHelper helper) {
    helper.disposed = true;
  }

  /**
   * Only counts; WebRTC updates the texture and sends the frame to its listener.
   */
  static void g(SurfaceTextureHelper helper) {
    if (helper.listening) {
      helper.framesDelivered++;
    }
  }

  static void setFrameRotation(SurfaceTextureHelper helper, int rotation) {
    helper.frameRotation = rotation;
  }
}
