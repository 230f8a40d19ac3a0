/*
 * Tests SplashTask with a set-up Robolectric activity: mode 0 shows a splash dialog and keeps it
 * in the static SplashHolder.shownDialog, and mode 1 recreates the activity unless it is
 * finishing.
 */
package app.startup;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import splash.SplashHolder;

@RunWith(RobolectricTestRunner.class)
public class SplashTaskTest {
  ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();

  @Test
  public void showsOneSplashDialog() {
    // The holder is static, so it is reset first so that a dialog from an earlier test does not
    // count as already shown.
    SplashHolder.shownDialog = null;
    new SplashTask(controller.get(), 0).run();
    // A second run must not add another dialog, which the count of 1 below checks.
    new SplashTask(controller.get(), 0).run();
    assertTrue(SplashHolder.shownDialog.isShowing());
    assertEquals(1, ShadowDialog.getShownDialogs().size());
  }

  @Test
  public void recreatesTheActivityUnlessFinishing() {
    Activity first = controller.get();
    new SplashTask(first, 1).run();
    // Idling the main looper runs any queued recreation before the controller is read for the new
    // activity.
    shadowOf(Looper.getMainLooper()).idle();
    Activity second = controller.get();
    assertNotSame(first, second);
    second.finish();
    // Once finish has been called, mode 1 leaves the activity in place, so the controller still
    // returns the same instance.
    new SplashTask(second, 1).run();
    shadowOf(Looper.getMainLooper()).idle();
    assertSame(second, controller.get());
  }
}
