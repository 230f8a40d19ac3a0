/*
 * Checks that the ApiCompat wrappers hand their arguments on to the platform APIs, and that
 * BackEvents made through ApiCompat or BackEventFactory keep the same swipe edge, touch Y and
 * progress.
 */
package back.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.ActivityOptions;
import android.window.BackEvent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ApiCompatTest {

  @Test
  public void wrappersHandOnToThePlatform() {
    assertEquals(0, ApiCompat.createDeviceContext(0, RuntimeEnvironment.getApplication()).getDeviceId());
    assertNotNull(ApiCompat.createSurfaceSyncGroup());
    ActivityOptions options = ActivityOptions.makeBasic();
    ApiCompat.setBackgroundStartMode(options);
    assertEquals(ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED,
        options.getPendingIntentBackgroundActivityStartMode());
    // IdleState's string form is "Idle()", which BackCallbackTest also matches.
    assertEquals("Idle()", IdleState.IDLE.toString());
  }

  @Test
  public void backEventsKeepTheirEdgeAndTouch() {
    // ApiCompat takes the edge first; BackEventFactory takes it fourth, with the frame time 9
    // last.
    BackEvent compat = ApiCompat.createBackEvent(BackEvent.EDGE_RIGHT, 1f, 2f, 0.5f);
    BackEvent made = BackEventFactory.createBackEvent(1f, 2f, 0.5f, BackEvent.EDGE_RIGHT, 9L);
    for (BackEvent event : new BackEvent[] {compat, made}) {
      assertEquals(BackEvent.EDGE_RIGHT, event.getSwipeEdge());
      assertEquals(2f, event.getTouchY(), 0f);
      assertEquals(0.5f, event.getProgress(), 0f);
    }
  }
}
