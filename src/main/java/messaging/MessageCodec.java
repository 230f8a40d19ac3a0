package messaging;

/** Encodes and decodes the messages of a channel. */
public interface MessageCodec<T> {
}
