package media;

/**
 * Where and how a media load ran.
 */
public class LoadEventInfo {
}
