package org.webrtc;

import android.media.MediaCodecInfo;

/**
 * Platform video decoder factory that only allows software decoders.
 */

public class JitsiPlatformVideoDecoderFactory extends MediaCodecVideoDecoderFactory {
    // Only software decoders pass this predicate
    private static final Predicate<MediaCodecInfo> defaultAllowedPredicate = JitsiPlatformVideoDecoderFactory::isAllowed;
    
    /**
     * Creates a factory that allows only software decoders.
     */
    public JitsiPlatformVideoDecoderFactory(EglBase.Context eglContext) {
        super(eglContext, defaultAllowedPredicate);
    }

    public JitsiPlatformVideoDecoderFactory(EglBase.Context eglContext, Predicate<MediaCodecInfo> codecAllowedPredicate) {
        // A null predicate falls back to the software-only rule; a non-null one is ANDed with it,
        // so callers can narrow the codec set but never admit a hardware decoder.
        super(eglContext, (codecAllowedPredicate == null) ? defaultAllowedPredicate : codecAllowedPredicate.and(defaultAllowedPredicate));
    }

    /**
     * Checks if the decoder described by the specified MediaCodecInfo is allowed.
     */
    public static boolean isAllowed(MediaCodecInfo info) {
        // All decoder filtering in this factory goes through this check, including the default
        // predicate and any combined caller predicate.
        return isSoftwareOnlyAllowed(info);
    }
    
    /**
     * Checks if the specified MediaCodecInfo describes a software only codec.
     *
     * @param info the specific MediaCodecInfo
     * @return true if the codec is software only
     */
    private static boolean isSoftwareOnlyAllowed(MediaCodecInfo info) {
        return MediaCodecUtils.isSoftwareOnly(info);
    }
}
