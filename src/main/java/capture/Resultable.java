package capture;

/** A helper handed to capture code. */
public interface Resultable {
}
