/*
 * A concrete BackCallback that keeps the base class's do-nothing setEnabled.
 */
package back.navigation;

public final class DefaultBackCallback extends BackCallback {

  /*
      Empty implementation.
  */
}
