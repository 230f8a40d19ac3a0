package org.webrtc;

/** Runs an encoder or surface texture action with an int value, selected by {@code caseId}. */
public final class EncoderHelperTask implements Runnable {
  public final int caseId;

  public final Object target;

  public final int value;

  public EncoderHelperTask(Object target, int value, int caseId) {
    this.caseId = caseId;
    this.target = target;
    this.value = value;
  }

  @Override
  public final void run() {
    // caseId 0 passes the value to the encoder action; any other caseId treats target as a
    // SurfaceTextureHelper.
    switch (caseId) {
      case 0:
        HardwareVideoEncoder.a((HardwareVideoEncoder) target, value);
        return;
      default:
        SurfaceTextureHelper.setFrameRotation((SurfaceTextureHelper) target, value);
        return;
    }
  }
}
