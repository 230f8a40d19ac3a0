package state;

/** A chunk being loaded. */
public class LoadState {
}
