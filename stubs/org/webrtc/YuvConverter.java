// Stand-in for WebRTC's org.webrtc.YuvConverter: its release callback frees the converted buffer, leaving nothing to read.
package org.webrtc;

import java.nio.ByteBuffer;

public class YuvConverter {
  static void a(ByteBuffer buffer) {
    buffer.limit(0);
  }
}
