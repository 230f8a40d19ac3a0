/*
 * Runs WindowFlagTask against a real Robolectric activity and checks that mode 0 sets
 * FLAG_KEEP_SCREEN_ON on the window and mode 1 clears it. Masking with that single bit keeps other
 * window flags out of both assertions.
 */
package app.screen;

import static android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WindowFlagTaskTest {

  @Test
  public void modeZeroKeepsScreenOnAndOtherModesClearIt() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    new WindowFlagTask(activity, 0).run();
    assertEquals(FLAG_KEEP_SCREEN_ON, activity.getWindow().getAttributes().flags & FLAG_KEEP_SCREEN_ON);
    new WindowFlagTask(activity, 1).run();
    assertEquals(0, activity.getWindow().getAttributes().flags & FLAG_KEEP_SCREEN_ON);
  }
}
