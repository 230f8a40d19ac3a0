/*
 * Runs EglThreadTask on one EglThread with case 0, checked through EglThread.b, and then with case
 * 1, after which quit should be set.
 */
package org.webrtc;

import static org.junit.Assert.*;

import org.junit.Test;

public class EglThreadTaskTest {
  @Test
  public void caseZeroDropsAReferenceAndOthersQuit() {
    EglThread thread = new EglThread();
    new EglThreadTask(thread, 0).run();
    assertTrue(EglThread.b(thread));
    new EglThreadTask(thread, 1).run();
    assertTrue(thread.quit);
  }
}
