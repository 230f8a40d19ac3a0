/*
 * Runs ByteBufferTask with case ids 0 and 1, each on a fresh 8-byte buffer, and expects either
 * case to leave no bytes remaining.
 */
package org.webrtc;

import static org.junit.Assert.assertEquals;

import java.nio.ByteBuffer;
import org.junit.Test;

public class ByteBufferTaskTest {
  @Test
  public void bothCasesFreeTheBuffer() {
    for (int caseId = 0; caseId < 2; caseId++) {
      ByteBuffer buffer = ByteBuffer.allocate(8);
      new ByteBufferTask(buffer, caseId).run();
      assertEquals(0, buffer.remaining());
    }
  }
}
