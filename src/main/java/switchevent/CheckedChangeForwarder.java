/*
 * Forwards each checked change on a CompoundButton, with the button and its new state, to
 * ReactSwitchManager.a.
 */
package switchevent;

import android.widget.CompoundButton;

import com.facebook.react.views.switchview.ReactSwitchManager;

public final class CheckedChangeForwarder implements CompoundButton.OnCheckedChangeListener {

  @Override
  public final void onCheckedChanged(CompoundButton switchButton, boolean isChecked) {
    ReactSwitchManager.a(switchButton, isChecked);
  }
}
