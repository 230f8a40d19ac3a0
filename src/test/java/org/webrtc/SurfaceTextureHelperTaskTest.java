/*
 * SurfaceTextureHelperTask acts on a SurfaceTextureHelper by case: 0 starts listening, 1 stops, 2
 * disposes, and any other value delivers a frame.
 */
package org.webrtc;

import static org.junit.Assert.*;

import org.junit.Test;

public class SurfaceTextureHelperTaskTest {
  private final SurfaceTextureHelper helper = new SurfaceTextureHelper();

  @Test
  public void startsThenStopsListening() {
    new SurfaceTextureHelperTask(helper, 0).run();
    assertTrue(helper.listening);
    new SurfaceTextureHelperTask(helper, 1).run();
    assertFalse(helper.listening);
  }

  @Test
  public void caseTwoDisposes() {
    new SurfaceTextureHelperTask(helper, 2).run();
    assertTrue(helper.disposed);
  }

  @Test
  public void otherCasesDeliverAFrameWhileListening() {
    // Listening starts first because frames are only delivered while listening; -1 stands for the
    // other cases.
    new SurfaceTextureHelperTask(helper, 0).run();
    new SurfaceTextureHelperTask(helper, -1).run();
    assertEquals(1, helper.framesDelivered);
  }
}
