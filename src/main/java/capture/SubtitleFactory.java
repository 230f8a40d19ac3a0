package capture;

/** A factory of subtitle parsers handed to capture code. */
public interface SubtitleFactory {
}
