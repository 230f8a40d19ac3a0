/*
 * A BackCallback whose setEnabled registers or unregisters one OnBackInvokedCallback with the
 * platform dispatcher at the given priority. The registered flag makes repeated calls with the
 * same value do nothing. On API 33 exactly, the callback is a kind-0 BackInvokedForwarder that
 * routes back to handleOnBackPressed; on other levels it is a BackCallbackAdapter.
 */
package back.navigation;

import android.os.Build;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public final class PlatformBackCallback extends BackCallback {

  public final int priority;
  public final OnBackInvokedDispatcher onBackInvokedDispatcher;
  public final OnBackInvokedCallback callback;

  public boolean registered;

  public PlatformBackCallback(OnBackInvokedDispatcher onBackInvokedDispatcher,
      int priority) {
    this.onBackInvokedDispatcher = onBackInvokedDispatcher;
    this.priority = priority;
    this.callback = Build.VERSION.SDK_INT == Build.VERSION_CODES.TIRAMISU ? new BackInvokedForwarder(this, 0)
        : new BackCallbackAdapter(this);
  }

  @Override
  public final void setEnabled(boolean enabled) {
    // Registration needs both enabled true and registered false, so enabling twice never registers
    // the callback twice.
    if (enabled && !this.registered) {
      this.onBackInvokedDispatcher.registerOnBackInvokedCallback(this.priority, this.callback);
      this.registered = true;
    } else if (!enabled && this.registered) {
      this.onBackInvokedDispatcher.unregisterOnBackInvokedCallback(this.callback);
      this.registered = false;
    }
  }
}
