package channels;

/** Answers a binary message. */
public interface Reply {
}
