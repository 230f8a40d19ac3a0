package effects;

/** A snapshot that waits for the next frame. */
public class PendingCapture {
}
