package recorder;

/** A pending surface update's capture callback, dropped when the update is cancelled. */
public class Cancel {
}
