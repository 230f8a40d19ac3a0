package core;

/** A result handed to a result callback. */
public class Result {
}
