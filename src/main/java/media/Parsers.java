package media;

/**
 * Makes the subtitle parsers for the formats that the app plays.
 */
public class Parsers {
    /**
     * A single shared instance; the class holds no state.
     */
    public static final Parsers DEFAULT = new Parsers();
}
