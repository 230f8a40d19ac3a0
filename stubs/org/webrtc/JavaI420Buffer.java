// Stand-in for WebRTC's org.webrtc.JavaI420Buffer: its release callback frees the buffer, leaving nothing to read.
package org.webrtc;

import java.nio.ByteBuffer;

public class JavaI420Buffer {
  static void a(ByteBuffer buffer) {
    buffer.limit(0);
  }
}
