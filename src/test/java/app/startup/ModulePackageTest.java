/*
 * Checks ModulePackage for kinds 0 to 11, each one library's package, by joining the names of the
 * native modules and view managers it creates under a Robolectric React context. An empty string
 * marks a kind that creates none of that sort.
 */
package app.startup;

import static org.junit.Assert.assertEquals;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ModulePackageTest {
  ReactApplicationContext context = new ReactApplicationContext(RuntimeEnvironment.getApplication());

  /**
   * Anything that is not a NativeModule is cast to ViewManager, so a list holding another type
   * would throw ClassCastException.
   */
  static String names(List<?> items) {
    return items.stream().map(o -> o instanceof NativeModule ? ((NativeModule) o).getName() : ((ViewManager<?, ?>) o).getName())
        .collect(Collectors.joining(","));
  }

  @Test
  public void eachKindGivesItsLibrarysNativeModules() {
    // Kinds 9 and 10 create no native modules, while kind 11 creates two, joined in creation
    // order.
    String[] expected = {"SplashViewModuleNew", "RNCalendarEvents", "RNGetRandomValuesModule", "WebRTCModule",
        "RNDefaultPreferenceModule", "RNDeviceModule", "PerformanceModule", "BackgroundTimerModule", "OrientationModule",
        "", "", "VideoDecoderInfoModule,VideoManagerModule"};
    for (int kind = 0; kind < 12; kind++) {
      assertEquals(expected[kind], names(new ModulePackage(kind).createNativeModules(context)));
    }
  }

  @Test
  public void eachKindGivesItsLibrarysViewManagers() {
    // Only kinds 3, 9, 10 and 11 create view managers, so kinds 3 and 11 are the ones giving both
    // sorts.
    String[] expected = {"", "", "", "RTCVideoViewManager", "", "", "", "", "", "ReactSliderManager",
        "PagerViewViewManager", "ReactExoplayerViewManager"};
    for (int kind = 0; kind < 12; kind++) {
      assertEquals(expected[kind], names(new ModulePackage(kind).createViewManagers(context)));
    }
  }
}
