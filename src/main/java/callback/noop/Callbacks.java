/*
 * Holds one shared EmptyCallback, created once when this class initializes.
 */
package callback.noop;

public final class Callbacks {

  public static final EmptyCallback EMPTY = new EmptyCallback();
}
