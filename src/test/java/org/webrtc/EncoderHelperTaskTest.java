/*
 * EncoderHelperTask hands its integer to the receiver it is given: with case 0 an encoder should
 * take 800 as bitrateKbps, and with case 1 a SurfaceTextureHelper should take 90 as frameRotation.
 */
package org.webrtc;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class EncoderHelperTaskTest {
  @Test
  public void caseZeroSetsEncoderBitrate() {
    HardwareVideoEncoder encoder = new HardwareVideoEncoder();
    new EncoderHelperTask(encoder, 800, 0).run();
    assertEquals(800, encoder.bitrateKbps);
  }

  @Test
  public void otherCasesSetHelperRotation() {
    SurfaceTextureHelper helper = new SurfaceTextureHelper();
    new EncoderHelperTask(helper, 90, 1).run();
    assertEquals(90, helper.frameRotation);
  }
}
