/*
 * Beyond starting the app, checks the React host's native module, turbo module and view manager
 * counts. It also checks that a switch made by its manager dispatches a CheckedChangeEvent, that
 * the swipe-refresh manager builds ReactSwipeRefreshLayout, and that a ChoreographerCallback run
 * through a DeferredAction reports one frame. Native graphics mode is what lets the splash decor
 * view render into real pixels.
 */
package org.pathsala.student_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.Switch;
import app.refresh.ReactSwipeRefreshLayout;
import app.tasks3.DeferredAction;
import com.facebook.react.ReactHost;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.views.swiperefresh.SwipeRefreshLayoutManager;
import com.facebook.react.views.switchview.ReactSwitchManager;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import reacthost.ChoreographerCallback;
import reacthost.TimerManager;
import splash.SplashHolder;
import switchevent.CheckedChangeEvent;

// The app's start: runs MainApplication and MainActivity, lists what the React host registered, saves the splash.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {

  @Test
  public void startsWithTheAppsPackagesAndShowsTheSplash() throws Exception {
    // Cleared first so the later read can only see a dialog shown during this setup, not one left
    // in the static field by an earlier test.
    SplashHolder.shownDialog = null;
    // setup() carries the activity through create, start, resume and visible, so the React host is
    // read only after the activity has fully started.
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    ReactHost host = ((MainApplication) activity.getApplication()).getReactHost();
    System.out.println("Native modules: " + host.nativeModules.keySet());
    System.out.println("Turbo modules: " + host.turboModules.keySet());
    System.out.println("View managers: " + host.viewManagers.keySet());
    View splash = SplashHolder.shownDialog.getWindow().getDecorView();
    // Sized from the decor view's laid-out size; createBitmap rejects a zero width or height.
    Bitmap bitmap = Bitmap.createBitmap(splash.getWidth(), splash.getHeight(), Bitmap.Config.ARGB_8888);
    splash.draw(new Canvas(bitmap));
    // The target directory must already exist or the stream fails to open.
    try (FileOutputStream out = new FileOutputStream("target/splash.png")) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("Splash (" + bitmap.getWidth() + "x" + bitmap.getHeight() + ") saved to target/splash.png");
    // Counts are asserted only after printing, so a mismatch still leaves the registered keys in
    // the output.
    assertEquals(11, host.nativeModules.size());
    assertEquals(10, host.turboModules.size());
    assertEquals(21, host.viewManagers.size());
    Switch view = ((ReactSwitchManager) host.viewManagers.get("ReactSwitchManager")).createViewInstance(host.currentReactContext);
    view.setChecked(true);
    assertTrue(((CheckedChangeEvent) host.currentReactContext.eventDispatcher.dispatched.get(0)).checked);
    SwipeRefreshLayoutManager refresh = (SwipeRefreshLayoutManager) host.viewManagers.get("SwipeRefreshLayoutManager");
    assertEquals(ReactSwipeRefreshLayout.class, refresh.createViewInstance(new ThemedReactContext(activity)).getClass());
    List<Long> frames = new ArrayList<>();
    new DeferredAction(new ChoreographerCallback(new TimerManager(frames::add)), 16).run();
    // Advances the main looper clock by 100 ms, running whatever falls due; after that exactly one
    // frame time must have reached the list.
    ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    assertEquals(1, frames.size());
  }
}
