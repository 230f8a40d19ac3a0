/*
 * Wraps a synchronizer and a case id so that one of two static helpers on it can run later as a
 * Runnable.
 */
package org.webrtc;

/** Runs one of two RenderSynchronizer actions, selected by {@code caseId}. */
public final class RenderSynchronizerTask implements Runnable {
  public final int caseId;

  public final RenderSynchronizer synchronizer;

  public RenderSynchronizerTask(RenderSynchronizer synchronizer, int caseId) {
    this.caseId = caseId;
    this.synchronizer = synchronizer;
  }

  @Override
  public final void run() {
    // Case 0 picks the first helper. Any other value picks the second.
    switch (caseId) {
      case 0:
        RenderSynchronizer.a(synchronizer);
        return;
      default:
        RenderSynchronizer.c(synchronizer);
        return;
    }
  }
}
