/*
 * Connects one platform back callback to one target chosen by kind: 0 calls
 * PlatformBackCallback.handleOnBackPressed, 1 calls Dispatchable.dispatch, and any other value
 * runs a Runnable.
 */
package back.navigation;

import android.window.OnBackInvokedCallback;

import ui.Dispatchable;

public final class BackInvokedForwarder implements OnBackInvokedCallback {

  public final int kind;
  public final Object target;

  public BackInvokedForwarder(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  public void onBackInvoked() {
    switch (this.kind) {
      case 0:
        ((PlatformBackCallback) this.target).handleOnBackPressed();
        return;
      case 1:
         ((Dispatchable) target).dispatch();
        return;
      default:
        ((Runnable) this.target).run();
    }
  }
}
