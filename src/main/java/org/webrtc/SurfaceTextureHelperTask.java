/*
 * Wraps a texture helper and a case id so that one of four static helpers on it can run later as a
 * Runnable.
 */
package org.webrtc;

/** Runs one of several SurfaceTextureHelper actions, selected by {@code caseId}. */
public final class SurfaceTextureHelperTask implements Runnable {
  public final int caseId;

  public final SurfaceTextureHelper helper;

  public SurfaceTextureHelperTask(SurfaceTextureHelper helper, int caseId) {
    this.caseId = caseId;
    this.helper = helper;
  }

  @Override
  public final void run() {
    // Case ids 0, 1 and 2 each select their own helper. Any other value selects the last one.
    switch (caseId) {
      case 0:
        SurfaceTextureHelper.c(helper);
        return;
      case 1:
        SurfaceTextureHelper.b(helper);
        return;
      case 2:
        SurfaceTextureHelper.a(helper);
        return;
      default:
        SurfaceTextureHelper.g(helper);
        return;
    }
  }
}
