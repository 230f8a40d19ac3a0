// Stand-in for WebRTC's org.webrtc.EglBase (native EGL is not rebuilt).
package org.webrtc;

public interface EglBase {
  interface Context {}
}
