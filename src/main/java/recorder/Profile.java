package recorder;

import encoder.EncoderConfig;

/** A recorder's encoder profile: the mime type, codec profile and bitrate of its video. */
public class Profile {
    /**
     * The video settings; fixed at construction.
     */
    public final EncoderConfig videoProfile;

    public Profile(EncoderConfig videoProfile) {
        this.videoProfile = videoProfile;
    }
}
