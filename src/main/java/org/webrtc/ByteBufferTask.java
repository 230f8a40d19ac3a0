package org.webrtc;

import java.nio.ByteBuffer;

/** Runs one of two buffer actions, selected by {@code caseId}. */
public final class ByteBufferTask implements Runnable {
  public final int caseId;

  public final ByteBuffer buffer;

  public ByteBufferTask(ByteBuffer buffer, int caseId) {
    this.caseId = caseId;
    this.buffer = buffer;
  }

  @Override
  public final void run() {
    // caseId 0 runs the JavaI420Buffer action on the buffer; any other caseId runs the
    // YuvConverter one.
    switch (caseId) {
      case 0:
        JavaI420Buffer.a(buffer);
        return;
      default:
        YuvConverter.a(buffer);
        return;
    }
  }
}
