// Stand-in for WebRTC's org.webrtc.HardwareVideoEncoder (no MediaCodec session): keeps the bitrate it is given.
package org.webrtc;

public class HardwareVideoEncoder {
  int bitrateKbps;

  static void a(HardwareVideoEncoder encoder, int bitrateKbps) {
    encoder.bitrateKbps = bitrateKbps;
  }
}
