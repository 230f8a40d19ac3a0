/*
 * ObjectProvider's get returns a different object for each integer selector. The tests cover
 * selectors 0 through 19 and check the type or one property of each result: a registry, handlers,
 * view manager specs, a split pattern, message strings, an id, key name maps, a pool, an audio
 * host and message codec variants.
 */
package provider.registry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import aggregation.Aggregator;
import android.os.Handler;
import android.os.Looper;
import audio.AudioHost;
import codecs.DefaultMessageCodec;
import com.facebook.react.bridge.ModuleSpec;
import com.swmansion.gesturehandler.react.RNGestureHandlerButtonViewManager;
import com.swmansion.gesturehandler.react.RNGestureHandlerRootViewManager;
import java.util.Map;
import java.util.regex.Pattern;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import pools.Pool;

@RunWith(RobolectricTestRunner.class)
public class ObjectProviderTest {

  /**
   * Builds a fresh provider per selector and returns its single result.
   */
  private static Object get(int selector) {
    return new ObjectProvider(selector).get();
  }

  @Test
  public void makesRegistryAggregatorAudioHostAndPool() {
    assertTrue(get(0) instanceof ObjectRegistry);
    assertTrue(get(3) instanceof Aggregator);
    assertTrue(get(14) instanceof AudioHost);
    assertEquals(12, ((Pool) get(10)).maxSize);
  }

  @Test
  public void makesWorkerAndMainHandlers() {
    // Selector 1 should give a handler on a worker thread with this name, and selectors 8 and 9
    // handlers on the main looper.
    assertEquals("FrescoAnimationWorker", ((Handler) get(1)).getLooper().getThread().getName());
    assertEquals(Looper.getMainLooper(), ((Handler) get(8)).getLooper());
    assertEquals(Looper.getMainLooper(), ((Handler) get(9)).getLooper());
  }

  @Test
  public void mapsGestureHandlerViewManagers() {
    Map<?, ?> specs = (Map<?, ?>) get(2);
    // Each spec's provider should build the matching gesture-handler view manager when asked.
    assertTrue(((ModuleSpec) specs.get("RNGestureHandlerRootView")).getProvider().get() instanceof RNGestureHandlerRootViewManager);
    assertTrue(((ModuleSpec) specs.get("RNGestureHandlerButton")).getProvider().get() instanceof RNGestureHandlerButtonViewManager);
  }

  @Test
  public void givesSplitPatternMessagesAndIds() {
    // Splitting a-b/c d into four pieces shows that the hyphen, slash and space all act as
    // separators.
    assertEquals(4, ((Pattern) get(4)).split("a-b/c d").length);
    assertTrue(((String) get(5)).endsWith("before dummy layout was initialized"));
    assertTrue(((String) get(6)).contains("missing in onHostResume"));
    assertTrue(((String) get(7)).endsWith("require missing react context"));
    // Selector 11 should give at least 65536.
    assertTrue((Integer) get(11) >= 65536);
  }

  @Test
  public void mapsKeyCodesToNames() {
    // Fifty-four key codes should have names; the coarser map from selector 13 has 18.
    Map<?, ?> names = (Map<?, ?>) get(12);
    assertEquals(54, names.size());
    assertEquals("KeyZ", names.get(54));
    assertEquals("Digit0", names.get(7));
    assertEquals("Enter", names.get(23));
    Map<?, ?> coarse = (Map<?, ?>) get(13);
    assertEquals(18, coarse.size());
    assertEquals("Shift", coarse.get(60));
  }

  @Test
  public void picksCodecVariants() {
    // Selectors 15 to 19 should give variants 0, 1, 3, 2, 4, so 17 yields 3 and 18 yields 2.
    int[] variants = {0, 1, 3, 2, 4};
    for (int i = 0; i < variants.length; i++) {
      assertEquals(variants[i], ((DefaultMessageCodec) get(15 + i)).variant);
    }
  }
}
