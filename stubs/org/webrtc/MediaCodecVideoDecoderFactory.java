// Stand-in for WebRTC's org.webrtc.MediaCodecVideoDecoderFactory: keeps the context and the codec filter.
package org.webrtc;

import android.media.MediaCodecInfo;

public class MediaCodecVideoDecoderFactory {
  final Predicate<MediaCodecInfo> codecAllowedPredicate;

  /**
   * Ignores sharedContext; WebRTC keeps it.
   */
  public MediaCodecVideoDecoderFactory(EglBase.Context sharedContext, Predicate<MediaCodecInfo> codecAllowedPredicate) {
    this.codecAllowedPredicate = codecAllowedPredicate;
  }
}
