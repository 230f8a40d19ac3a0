package media;

/**
 * Names a period of a media source.
 */
public class MediaPeriodId {
}
