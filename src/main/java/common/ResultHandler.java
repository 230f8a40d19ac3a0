package common;

/** Handles the result of an event. */
public interface ResultHandler {
}
