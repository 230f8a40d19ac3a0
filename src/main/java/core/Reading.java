package core;

/** Listens for the screen flash to be applied. */
public interface Reading {
}
