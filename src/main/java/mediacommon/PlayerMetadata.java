package mediacommon;

/**
 * The metadata of the playing media.
 */
public class PlayerMetadata {
}
