/*
 * Exercises CallbackDispatcher, whose constructor takes an integer variant that selects what
 * invoke does with its single argument. Each test builds a fresh dispatcher through run and checks
 * either the returned value or a side effect on the argument. Together the tests cover view ids,
 * item checks, value and screen-state reads, constant results and casts, map buffer entry writing,
 * error handling, camera-call logging and a player flag. Robolectric supplies real Android views
 * and the log shadow the logging test reads.
 */
package app.reactnative;

import static org.junit.Assert.*;

import C9.f_2;
import F9.I_2;
import android.view.View;
import com.facebook.react.bridge.RetryableMountingLayerException;
import com.brentvatne.exoplayer.ReactExoplayerView;
import com.swmansion.rnscreens.Screen;
import com.swmansion.rnscreens.ScreenFragmentWrapper;
import java.util.Map;
import kotlin.Unit;
import com.facebook.react.common.mapbuffer.MapBuffer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import ra.m0_2;

@RunWith(RobolectricTestRunner.class)
public class CallbackDispatcherTest {

  /**
   * A new dispatcher is built on every call, so no state carries over between variants or between
   * assertions.
   */
  static Object run(int variant, Object arg) {
    return new CallbackDispatcher(variant).invoke(arg);
  }

  @Test
  public void givesAViewsId() {
    View view = new View(RuntimeEnvironment.getApplication());
    view.setId(4);
    assertEquals(4, run(0, view));
  }

  @Test
  public void keepsShownItemsWithText() {
    f_2 item = new f_2();
    item.f = "a";
    // Variant 1 answers true while only the string field is set, and false once the boolean field
    // is also raised on the same item.
    assertEquals(true, run(1, item));
    item.H = true;
    assertEquals(false, run(1, item));
  }

  @Test
  public void readsValuesAndScreenStates() {
    assertEquals("x", run(2, (I_2) () -> "x"));
    Screen screen = new Screen();
    screen.activityState = Screen.ActivityState.INACTIVE;
    assertEquals(true, run(3, (ScreenFragmentWrapper) () -> screen));
    screen.activityState = Screen.ActivityState.ON_TOP;
    assertEquals(false, run(3, (ScreenFragmentWrapper) () -> screen));
  }

  @Test
  public void givesConstantsAndCasts() {
    // Variants 4, 5 and 14 ignore their argument here and return fixed values even when given
    // null.
    assertEquals(0f, run(4, null));
    assertSame(Z.f_2.b, run(5, null));
    ab.r_2 value = new ab.r_2();
    assertSame(value, run(6, value));
    // Variant 6 acts as a checked cast: the same instance comes back when the type matches, and
    // null for any other type such as a String.
    assertNull(run(6, "x"));
    assertSame(Unit.INSTANCE, run(14, null));
  }

  @Test
  public void writesMapBufferEntries() {
    String[] expected = {"1=true", "1=2", "1=2.5", "1=\"s\"", "1={}", "1=3"};
    Object[] values = {true, 2, 2.5, "s", Map.of(), 3L};
    for (int i = 0; i < 6; i++) {
      // Each entry pairs a data type, picked by ordinal i, with the value at the same index, so
      // the expected strings depend on the enum keeping that order.
      assertEquals(expected[i], run(7, new MapBuffer.Entry(1, MapBuffer.DataType.values()[i], values[i])).toString());
    }
  }

  @Test
  public void hostIgnoresOnlyTheMissingViewStateRace() {
    // The retryable mounting exception about a missing view state is matched through the cause
    // chain and swallowed, yielding Unit.
    assertSame(Unit.INSTANCE, run(8, new Exception(new RetryableMountingLayerException("Unable to find viewState for 3"))));
    Exception other = new IllegalStateException("boom");
    // Any other error is rethrown wrapped in a RuntimeException whose cause is the original
    // instance.
    assertSame(other, assertThrows(RuntimeException.class, () -> run(8, other)).getCause());
  }

  @Test
  public void logsFailedCameraCallsUnderTheirNames() {
    String[] names = {"Analyzer.analyze", "DeviceOrientationManager.onDeviceOrientationChanged", "Observer.onChanged",
        "SystemServicesManager.onCameraError", "VideoRecordEventListener.onEvent"};
    for (int variant = 9; variant <= 13; variant++) {
      // Each camera variant returns null; of the two calls per variant, the size check of 5 below
      // shows only one writes a log entry.
      assertNull(run(variant, new m0_2(new Exception())));
      run(variant, new m0_2(null));
      // Variants 9 to 13 map in order to the five names, so variant 11 must log
      // "Observer.onChanged failed" as the third CameraXProxy entry.
      assertEquals(names[variant - 9] + " failed", ShadowLog.getLogsForTag("CameraXProxy").get(variant - 9).msg);
    }
    assertEquals(5, ShadowLog.getLogsForTag("CameraXProxy").size());
  }

  @Test
  public void turnsPictureInPictureOnAndOff() {
    ReactExoplayerView player = new ReactExoplayerView();
    // Variant 15 sets the pictureInPicture flag and variant 16 clears it on the same player
    // instance.
    run(15, player);
    assertTrue(player.pictureInPicture);
    run(16, player);
    assertFalse(player.pictureInPicture);
  }
}
