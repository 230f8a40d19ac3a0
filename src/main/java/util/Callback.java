package util;

/**
 * Marks a callback object.
 */
public interface Callback {
}
