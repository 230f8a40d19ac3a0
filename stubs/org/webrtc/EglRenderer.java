// Stand-in for WebRTC's org.webrtc.EglRenderer (native EGL is not rebuilt): keeps its frame listeners.
package org.webrtc;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public class EglRenderer {
  public interface FrameListener {}

  final List<FrameListener> frameListeners = new ArrayList<>();
  boolean released;

  static void removeFrameListener(EglRenderer renderer, CountDownLatch latch, FrameListener listener) {
    renderer.frameListeners.remove(listener);
    latch.countDown();
  }

  static void releaseEglSurface(EglRenderer renderer, Runnable completion) {
    renderer.frameListeners.clear();
    completion.run();
  }

  /**
   * Only flags the renderer; WebRTC's release also frees its EGL base on the render thread.
   */
  static void release(EglRenderer renderer, CountDownLatch latch) {
    renderer.released = true;
    latch.countDown();
  }
}
