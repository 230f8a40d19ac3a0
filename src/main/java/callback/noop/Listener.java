/*
 * A callback contract with a single onEvent method that takes no arguments and returns nothing.
 */
package callback.noop;

public interface Listener {

  void onEvent();
}
