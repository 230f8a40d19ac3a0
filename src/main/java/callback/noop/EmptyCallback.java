/*
 * A Listener whose onEvent does nothing, for places that require a listener.
 */
package callback.noop;

public final class EmptyCallback implements Listener {

  @Override
  public final void onEvent() {/* Empty */}
}
