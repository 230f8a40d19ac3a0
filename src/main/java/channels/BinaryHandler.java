package channels;

/** Handles binary messages of a channel. */
public interface BinaryHandler {
}
