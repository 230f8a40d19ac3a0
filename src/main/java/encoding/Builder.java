package encoding;

import cameracore.DynamicRange;
import recorder.Profile;

/** Picks the video mime type, and the profile's codec profile when it is for that mime type. */
public class Builder {
    public String mimeInfo;
    public Integer profile;

    public static Builder resolve(DynamicRange dynamicRange, Profile profile, String mediaSpec) {
        Builder result = new Builder();
        encoder.EncoderConfig video = profile.videoProfile;
        // A given mediaSpec wins over the profile's mime type.
        result.mimeInfo = mediaSpec != null ? mediaSpec : video.mimeType;
        // The codec profile is kept only when the mime types match and it is not -1. Otherwise
        // profile stays null.
        if (result.mimeInfo.equals(video.mimeType) && video.profile != -1) {
            result.profile = video.profile;
        }
        return result;
    }
}
