package player;

/** A failure while playing. */
public class PlayerException extends Exception {
}
