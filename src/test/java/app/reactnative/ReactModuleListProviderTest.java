/*
 * Checks ReactModuleListProvider, which builds a map of module info for the package chosen by its
 * integer variant. Copying into a TreeMap sorts the keys, so the joined names do not depend on the
 * provider's map order. Every entry must be a turbo module whose name matches its key, and a
 * second test checks the recorded class name of an annotated module and the override flag on
 * another.
 */
package app.reactnative;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.facebook.react.module.model.ReactModuleInfo;
import com.swmansion.gesturehandler.react.RNGestureHandlerModule;
import java.util.Map;
import java.util.TreeMap;
import org.junit.Test;

public class ReactModuleListProviderTest {

  @Test
  public void eachVariantNamesItsPackagesTurboModules() {
    String[] expected = {"RNGestureHandlerModule", "RNSModule", "RNSound", "WorkletsModule",
        "RTNGiphyDialogModule,RTNGiphySDKModule,RTNGiphyVideoManager", "RNCNetInfo", "RNCWebViewModule", "ReactNativeKCKeepAwake"};
    for (int variant = 0; variant < 8; variant++) {
      Map<String, ReactModuleInfo> infos = new TreeMap<>(new ReactModuleListProvider(variant).getReactModuleInfos());
      assertEquals(expected[variant], String.join(",", infos.keySet()));
      // Each key must equal the info's own name, so a module listed under a different key fails
      // here.
      infos.forEach((name, info) -> assertTrue(name.equals(info.name) && info.isTurboModule));
    }
  }

  @Test
  public void annotatedModulesAreDescribedByTheirClass() {
    ReactModuleInfo gestures = new ReactModuleListProvider(0).getReactModuleInfos().get("RNGestureHandlerModule");
    assertEquals(RNGestureHandlerModule.class.getName(), gestures.className);
    assertTrue(new ReactModuleListProvider(3).getReactModuleInfos().get("WorkletsModule").canOverrideExistingModule);
  }
}
