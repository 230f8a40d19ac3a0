package org.pathsala.student_app;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import com.facebook.react.ReactHost;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import splash.SplashHolder;

// The app's start: runs MainApplication and MainActivity, lists what the React host registered, saves the splash.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {

  @Test
  public void startsWithTheAppsPackagesAndShowsTheSplash() throws Exception {
    SplashHolder.shownDialog = null;
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    ReactHost host = ((MainApplication) activity.getApplication()).getReactHost();
    System.out.println("Native modules: " + host.nativeModules.keySet());
    System.out.println("Turbo modules: " + host.turboModules.keySet());
    System.out.println("View managers: " + host.viewManagers.keySet());
    View splash = SplashHolder.shownDialog.getWindow().getDecorView();
    Bitmap bitmap = Bitmap.createBitmap(splash.getWidth(), splash.getHeight(), Bitmap.Config.ARGB_8888);
    splash.draw(new Canvas(bitmap));
    try (FileOutputStream out = new FileOutputStream("target/splash.png")) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("Splash (" + bitmap.getWidth() + "x" + bitmap.getHeight() + ") saved to target/splash.png");
    assertEquals(11, host.nativeModules.size());
    assertEquals(10, host.turboModules.size());
    assertEquals(4, host.viewManagers.size());
  }
}
