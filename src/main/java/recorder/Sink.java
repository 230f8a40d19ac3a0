package recorder;

/** Receives a stream's audio data. */
public interface Sink {
}
