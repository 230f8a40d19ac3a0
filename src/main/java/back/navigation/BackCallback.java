package back.navigation;

import backpress.PendingEvent;
import backpress.FallbackCallback;

import db.StateHolder;

abstract public class BackCallback {

  /**
   * Whether this callback is enabled or not.
   */
  public boolean enabled;

  public BackDispatcher dispatcher;

  /**
   * Hook for subclasses; does nothing by default.
   *
   * @param enabled True if the callback should be enabled, false otherwise.
   */
  public void setEnabled(boolean enabled) {
  }

  /**
   * Throws if the callback was never attached; otherwise always ends with the callback disabled.
   */
  public final void handleOnBackPressed() { // This is called by BackInvokedForwarder.
    BackDispatcher dispatcher = this.dispatcher;
    if (dispatcher == null) {
      throw new IllegalStateException("This input is not added to any dispatcher.");
    } else {
      if (!this.enabled) {
        BackCallback changed = null;
        dispatcher.notifyCallbackChanged(this, changed);
      }

      BackStack stack = dispatcher.stack;
      // Only the stack's current callback in state -1 finishes the gesture; any other call just
      // disables.
      if (this.equals(stack.currentCallback) && -1 == stack.state) {
        PendingEvent pendingEvent = stack.pendingEvent;
        if (pendingEvent == null) {
          pendingEvent = stack.createEvent(-1);
        }

        // Stack fields are cleared before the action or animation runs, so a re-entrant back press
        // sees an idle stack.
        stack.pendingEvent = null;
        stack.state = 0;
        stack.currentCallback = null;

        // With no pending event the owner's fallback action runs; its fallback must be a
        // FallbackCallback or the cast throws.
        if (pendingEvent == null) {
          FallbackCallback fallbackBackCallback = (FallbackCallback) dispatcher.owner.fallback;
          fallbackBackCallback.action.run();
        } else {
          pendingEvent.animator.start();
        }

        IdleState backState = IdleState.IDLE;
        StateHolder stateHolder = stack.flow;
        stateHolder.set(null, backState);
      }
      this.enabled = false;
    }
  }
}
