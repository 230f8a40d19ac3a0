package tracks;

/**
 * Settings for choosing tracks.
 */
public class TrackSelectorParameters {
}
