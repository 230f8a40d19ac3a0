// Stand-in for WebRTC's org.webrtc.MediaCodecUtils.
package org.webrtc;

import android.media.MediaCodecInfo;

class MediaCodecUtils {
  /**
   * Always asks the platform; WebRTC checks codec name prefixes on older Android.
   */
  static boolean isSoftwareOnly(MediaCodecInfo info) {
    return info.isSoftwareOnly();
  }
}
