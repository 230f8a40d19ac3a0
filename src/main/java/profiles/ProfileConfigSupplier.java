/*
 * Builds a fresh encoder config on each get from the values given at construction: mime type,
 * codec profile, timebase and resolution as passed, bitrate from the video profile, and a fixed
 * data space and key-frame interval.
 */
package profiles;

import android.util.Range;
import android.util.Size;

import java.util.function.Supplier;

import cameracore.DynamicRange;
import encoder.EncoderConfig;
import encoder.Mode;

/** Makes the video encoder's config from the recorder's profile and the surface request. */
public class ProfileConfigSupplier implements Supplier<EncoderConfig> {
    final String mimeType;
    final Object timebase;
    final EncoderConfig videoProfile;
    final Size resolution;
    final int codecProfile;
    final Range<Integer> frameRateRange;

    public ProfileConfigSupplier(String mimeType, Object timebase, EncoderConfig videoProfile, Size resolution, int codecProfile, DynamicRange dynamicRange, Range<Integer> frameRateRange) {
        this.mimeType = mimeType;
        this.timebase = timebase;
        this.videoProfile = videoProfile;
        this.resolution = resolution;
        this.codecProfile = codecProfile;
        this.frameRateRange = frameRateRange;
    }

    @Override
    public EncoderConfig get() {
        EncoderConfig config = new EncoderConfig();
        config.mimeType = mimeType;
        config.profile = codecProfile;
        config.inputTimebase = timebase;
        config.resolution = resolution;
        config.dataSpace = Mode.unspecified;
        // The frame rate is the range's upper bound, so a range of 15 to 30 gives 30.
        config.frameRate = frameRateRange.getUpper();
        // Always 1, whatever the profile.
        config.iFrameInterval = 1;
        config.bitrate = videoProfile.bitrate;
        return config;
    }
}
