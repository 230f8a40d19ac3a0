package channels;

/** A signal sent on a channel. */
public class Signal {
}
