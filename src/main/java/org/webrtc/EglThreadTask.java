package org.webrtc;

/** Runs one of two EglThread actions, selected by {@code caseId}. */
public final class EglThreadTask implements Runnable {
  public final int caseId;

  public final EglThread thread;

  public EglThreadTask(EglThread thread, int caseId) {
    this.caseId = caseId;
    this.thread = thread;
  }

  @Override
  public final void run() {
    // Any caseId other than 0 runs the second action.
    switch (caseId) {
      case 0:
        EglThread.c(thread);
        return;
      default:
        EglThread.d(thread);
        return;
    }
  }
}
