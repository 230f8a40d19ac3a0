package elements;

/** An element of a held array. */
public interface Element {
}
