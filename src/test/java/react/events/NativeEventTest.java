/*
 * NativeEvent is built from two integers, an event name and a payload map; its getters should
 * return that name and the same map instance, not a copy.
 */
package react.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.facebook.react.bridge.WritableNativeMap;
import org.junit.Test;

public class NativeEventTest {

  @Test
  public void givesTheNameAndPayloadItWasMadeWith() {
    WritableNativeMap data = new WritableNativeMap();
    NativeEvent event = new NativeEvent(1, 5, "topLoad", data);
    assertEquals("topLoad", event.getEventName());
    assertSame(data, event.getEventData());
  }
}
