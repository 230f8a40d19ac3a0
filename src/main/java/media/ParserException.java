package media;

import java.io.IOException;

/** Loaded media that could not be parsed. */
public class ParserException extends IOException {
}
