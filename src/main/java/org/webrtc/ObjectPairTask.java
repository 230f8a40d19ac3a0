/*
 * Carries a case id and two untyped objects, and run() casts both to the types of the selected
 * branch and passes them to one static helper on a texture buffer, renderer, file renderer or
 * video source. Case ids 0 through 4 each have a branch, and any other value goes to the video
 * source branch.
 */
package org.webrtc;

import java.util.concurrent.CountDownLatch;

/** Runs one of several two-argument actions, selected by {@code caseId}. */
public final class ObjectPairTask implements Runnable {
  public final int caseId;

  public final Object first;

  public final Object second;

  /**
   * Unlike the sibling tasks, this constructor takes the case id first.
   */
  public ObjectPairTask(int caseId, Object first, Object second) {
    this.caseId = caseId;
    this.first = first;
    this.second = second;
  }

  @Override
  public final void run() {
    // A mismatched id and object pair fails with ClassCastException only when run() executes.
    switch (caseId) {
      case 0:
        TextureBufferImpl.b((TextureBufferImpl) first, (TextureBufferImpl.RefCountMonitor) second);
        return;
      case 1:
        EglRenderer.releaseEglSurface((EglRenderer) first, (Runnable) second);
        return;
      case 2:
        EglRenderer.release((EglRenderer) first, (CountDownLatch) second);
        return;
      case 3:
        VideoFileRenderer.onFrame((VideoFileRenderer) first, (VideoFrame) second);
        return;
      case 4:
        VideoFileRenderer.release((VideoFileRenderer) first, (CountDownLatch) second);
        return;
      default:
        VideoSource.c((VideoSource) first, (VideoFrame) second);
        return;
    }
  }
}
