/*
 * RenderSynchronizerTask toggles one synchronizer's renderWindowOpen: case 0 should set it and
 * case 1 clear it, checked in that order on the same object.
 */
package org.webrtc;

import static org.junit.Assert.*;

import org.junit.Test;

public class RenderSynchronizerTaskTest {
  @Test
  public void caseZeroOpensAndOthersCloseTheRenderWindow() {
    RenderSynchronizer synchronizer = new RenderSynchronizer();
    new RenderSynchronizerTask(synchronizer, 0).run();
    assertTrue(synchronizer.renderWindowOpen);
    new RenderSynchronizerTask(synchronizer, 1).run();
    assertFalse(synchronizer.renderWindowOpen);
  }
}
