package media;

/**
 * What a media load brought in.
 */
public class MediaLoadData {
}
