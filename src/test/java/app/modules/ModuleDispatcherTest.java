/*
 * Tests ModuleDispatcher, which selects behaviour by an integer kind. It creates React Native
 * packages, adapters, layout helpers and view managers, reads app metadata from a Context, and
 * answers task, function, predicate, tracing and event-type callbacks. The names helper turns
 * whatever each kind creates into its simple class name, so one assertion can cover a whole range
 * of kinds.
 */
package app.modules;

import static org.junit.Assert.*;

import android.content.Context;
import com.facebook.react.devsupport.inspector.TracingState;
import com.facebook.react.internal.featureflags.*;
import com.facebook.react.runtime.ReactHostInspectorTarget;
import com.facebook.react.uimanager.*;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.reporting.MessagingClientEventExtension;
import java.util.*;
import java.util.stream.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ModuleDispatcherTest {
  final Context context = RuntimeEnvironment.getApplication();

  static List<String> names(IntStream kinds, java.util.function.IntFunction<Object> make) {
    // Only the simple class name is compared, so the result does not depend on the package a class
    // lives in.
    return kinds.mapToObj(make).map(o -> o.getClass().getSimpleName()).collect(Collectors.toList());
  }

  @Test
  public void packagesAdaptersHelpersAndManagersFollowTheKind() throws Exception {
    assertEquals(List.of("CorePackage", "DefaultPackage", "CoreModules"), names(IntStream.of(0, 1, 2), k -> new ModuleDispatcher(k).createPackages()[0]));
    // The helper from kind 19 is shared by both adapter kinds. Kind 21 must give exactly
    // ViewManagerAdapter, while kind 22 only needs to be a FallbackViewManager.
    c0_2 helper = new ModuleDispatcher(19).createHelper(context);
    assertEquals(c0.ViewManagerAdapter.class, new ModuleDispatcher(21).createAdapter(context, helper).getClass());
    assertTrue(new ModuleDispatcher(22).createAdapter(context, helper) instanceof g9.FallbackViewManager);
    assertEquals(List.of("c0_2", "DefaultLayoutHelper"), names(IntStream.of(19, 20), k -> new ModuleDispatcher(k).createHelper(context)));
    // Kinds 23 to 29 each map to one manager, in the listed order.
    assertEquals(List.of("ReactSafeAreaViewManager", "ReactScrollViewManager", "ReactSwitchManager", "SwipeRefreshLayoutManager", "ReactImageManager", "ReactModalHostManager", "ReactDrawerLayoutManager"),
        names(IntStream.range(23, 30), k -> new ModuleDispatcher(k).get()));
    ((ReactNativeFeatureFlagsCxxAccessor) ReactNativeFeatureFlags.accessor).nestedScrollViewAndroid = true;
    // The feature-flag accessor just above forces nested scrolling on, so kind 24 now creates the
    // nested scroll view manager instead of the plain one.
    assertEquals("ReactNestedScrollViewManager", new ModuleDispatcher(24).get().getClass().getSimpleName());
  }

  @Test
  public void versionsAreReadFromTheContext() {
    context.getPackageManager().setInstallerPackageName(context.getPackageName(), "store");
    context.getApplicationInfo().minSdkVersion = 21;
    // Kinds 8 to 11 give an empty string, minSdkVersion, the installer package name and
    // targetSdkVersion, in that order.
    assertEquals(List.of("", "21", "store", "" + context.getApplicationInfo().targetSdkVersion),
        IntStream.range(8, 12).mapToObj(k -> new ModuleDispatcher(k).extract(context)).collect(Collectors.toList()));
  }

  @Test
  public void callbacksAnswer() throws Exception {
    // Kind 12 turns a failed task into -1, and kind 13 passes a successful task's result through.
    assertEquals(-1, new ModuleDispatcher(12).then(Tasks.forException(new Exception())));
    assertEquals(3, new ModuleDispatcher(13).then(Tasks.forResult(3)));
    assertSame(Z.EmptyResult.INSTANCE, new ModuleDispatcher(4).apply(null));
    // Kind 5 turns the extension's text "A" into the single byte 65.
    assertArrayEquals(new byte[] {65}, (byte[]) new ModuleDispatcher(5).apply(new MessagingClientEventExtension("A")));
    assertTrue(new ModuleDispatcher(0).test(new S3.TextOptions()));
    assertFalse(new ModuleDispatcher(0).evaluate(1, 2, 3, 4, 5));
    new ModuleDispatcher(0).onStateChanged(TracingState.ENABLED_IN_CDP_MODE, true);
    // onStateChanged must store the new tracing state in the inspector target's static field.
    assertEquals(TracingState.ENABLED_IN_CDP_MODE, ReactHostInspectorTarget.tracingState);
    Map<String, Object> types = new ModuleDispatcher(0).getDefaultEventTypes();
    // The event types come back as a map from the two type names to the UIManager constant tables.
    assertEquals(Map.of("bubblingEventTypes", UIManagerModuleConstants.bubblingEventTypeConstants, "directEventTypes", UIManagerModuleConstants.directEventTypeConstants), types);
  }
}
