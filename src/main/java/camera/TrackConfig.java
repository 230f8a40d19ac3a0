package camera;

import media.Format;

/** What a codec is configured with for one track. */
public class TrackConfig {
    /**
     * Final, so changing the format takes a new config.
     */
    public final Format format;

    public TrackConfig(Format format) {
        this.format = format;
    }
}
