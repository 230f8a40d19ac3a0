package stream;

/** A stream's state; update() tells its listener of a change, as a session's state does. */
public class StreamState extends session.SessionState {
}
