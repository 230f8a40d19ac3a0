package mediacommon;

/**
 * The track groups of the playing media.
 */
public class TrackGroups {
}
