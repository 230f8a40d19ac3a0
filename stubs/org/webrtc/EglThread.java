// Stand-in for WebRTC's org.webrtc.EglThread (native EGL is not rebuilt): a reference-counted render thread.
package org.webrtc;

public class EglThread {
  public interface ReleaseMonitor {
    boolean onRelease(EglThread thread);
  }

  int refCount = 1;
  boolean quit;

  public static boolean b(EglThread thread) {
    return thread.refCount <= 0;
  }

  static void c(EglThread thread) {
    thread.refCount--;
  }

  static void d(EglThread thread) {
    thread.quit = true;
  }
}
