package encoding;

import android.util.Range;
import android.util.Size;

import cameracore.DynamicRange;
import encoder.EncoderConfig;

/** Makes the video encoder's config without a codec profile, from the other inputs alone. */
public class Sizer extends profiles.ProfileConfigSupplier {
    public Sizer(String mimeType, Object timebase, EncoderConfig videoProfile, Size resolution, DynamicRange dynamicRange, Range<Integer> frameRateRange) {
        // Passes -1 as the profile, the value that means no codec profile.
        super(mimeType, timebase, videoProfile, resolution, -1, dynamicRange, frameRateRange);
    }
}
