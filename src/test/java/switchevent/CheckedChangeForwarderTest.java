/*
 * Flipping a switch made by ReactSwitchManager should send a topChange event through the context's
 * event dispatcher, with the view id as target and the checked state as value.
 */
package switchevent;

import static org.junit.Assert.assertEquals;

import android.widget.Switch;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableNativeMap;
import com.facebook.react.views.switchview.ReactSwitchManager;
import events.Event;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CheckedChangeForwarderTest {

  @Test
  public void switchChangeReachesJsAsTopChange() {
    ReactContext context = new ReactContext(RuntimeEnvironment.getApplication());
    Switch view = new ReactSwitchManager().createViewInstance(context);
    // Set before checking so the event's target can be matched against 7.
    view.setId(7);
    view.setChecked(true);
    Event event = context.eventDispatcher.dispatched.get(0);
    assertEquals("topChange", event.getEventName());
    // assertEquals calls equals on the Map.of value, so the payload must be a Map with exactly
    // these two entries.
    assertEquals(Map.of("target", 7, "value", true), (WritableNativeMap) event.getEventData());
  }
}
