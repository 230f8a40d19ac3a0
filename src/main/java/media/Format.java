package media;

/** The format of a media stream. */
public class Format {
}
