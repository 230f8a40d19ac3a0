/*
 * Reports a switch toggle to React: it carries the new checked state and emits it under the name
 * topChange.
 */
package switchevent;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;

import events.Event;

public final class CheckedChangeEvent extends Event {
  public final boolean checked;

  public CheckedChangeEvent(int surfaceId, int viewId, boolean checked) {
    super(surfaceId, viewId);
    this.checked = checked;
  }

  @Override
  public final WritableMap getEventData() {
    // target holds the view tag and value holds the checked state.
    WritableMap eventData = Arguments.createMap();
    eventData.putInt("target", getViewTag());
    eventData.putBoolean("value", this.checked);
    return eventData;
  }

  @Override
  public final String getEventName() {
    return "topChange";
  }
}
