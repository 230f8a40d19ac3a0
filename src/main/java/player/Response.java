package player;

/** A response to a media load. */
public class Response {
}
