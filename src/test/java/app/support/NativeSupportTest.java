/*
 * Exercises helper methods on the NativeSupport singleton under Robolectric. It covers plain value
 * mappings, accessibility ordering on a small view tree, context and activity lookups,
 * recording-channel registration and camera use-case simulation. Each test reads results straight
 * from the singleton, whose static cameraProvider is the one piece of state a test assigns. The
 * last test sets that field first to null and then to a real provider, and its two checks depend
 * on that order.
 */
package app.support;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import accessibility.AccessibilityParent;
import activity.PipContext;
import android.content.*;
import android.content.pm.*;
import android.view.View;
import android.widget.FrameLayout;
import app.tasks.UseCaseConfig;
import backgrounds.BackgroundRepeat;
import camera.*;
import cameraconfig.CameraConfigHolder;
import codecs.DefaultMessageCodec;
import com.facebook.react.bridge.WritableNativeMap;
import components.ComponentHolder;
import features.FeatureGroup;
import insets.EdgeInsets;
import java.io.*;
import java.lang.reflect.Proxy;
import java.util.*;
import javax.inject.Provider;
import mediapicker.*;
import messaging.MessageHandler;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.pathsala.student_app.R;
import org.robolectric.*;
import recording.CameraRecordingApi;
import surfaces.CameraSurfaceHolder;
import tls.TlsVersion;
import usecases.*;

@RunWith(RobolectricTestRunner.class)
public class NativeSupportTest {
  private final NativeSupport n = NativeSupport.INSTANCE;
  /**
   * The Robolectric application backs every view built here and the shadow package manager that
   * the picker lookup queries.
   */
  private final Context c = RuntimeEnvironment.getApplication();

  @Test
  public void mapsValues() {
    assertEquals("image/*", n.mimeTypeOf(ImageOnlyRequest.INSTANCE));
    assertEquals("video/*", n.mimeTypeOf(VideoOnlyRequest.INSTANCE));
    assertNull(n.mimeTypeOf(AnyMediaRequest.INSTANCE));
    // 200 does not fit a signed byte and narrows to 200 - 256 = -56, while 256 is rejected.
    assertEquals(-56, n.toByte(200));
    assertThrows(IllegalArgumentException.class, () -> n.toByte(256));
    // Concatenates the mapped indices -1 through count - 1 for counts 1 to 3: count 1 gives "53",
    // count 2 gives "543" and count 3 gives "5463". Index -1 maps to 5 at every count.
    String got = "";
    for (int count = 1; count <= 3; count++) {
      for (int i = -1; i < count; i++) got += n.mapDetentIndex(i, count);
    }
    assertEquals("535435463", got);
    // An index equal to count is out of range.
    assertThrows(IllegalArgumentException.class, () -> n.mapDetentIndex(3, 3));
    // The names must follow TlsVersion's declaration order, because the loop pairs each name with
    // values()[i].
    String[] tls = {"TLSv1.3", "TLSv1.2", "TLSv1.1", "TLSv1", "SSLv3"};
    for (int i = 0; i < 5; i++) assertEquals(TlsVersion.values()[i], n.parseTlsVersion(tls[i]));
    assertThrows(IllegalArgumentException.class, () -> n.parseTlsVersion("TLSv2"));
    // 'a' (0x61) has a clear top bit, whereas 0x80 has the 10xxxxxx shape of a continuation byte.
    assertTrue(n.isNotContinuationByte((byte) 'a') && !n.isNotContinuationByte((byte) 0x80));
    // Characters alternate starting with the first string, which may be one longer; a longer
    // second string throws.
    assertEquals("abcde", n.interleave("ace", "bd"));
    assertThrows(IllegalArgumentException.class, () -> n.interleave("a", "bc"));
    assertEquals("text", n.readAll(new BufferedReader(new StringReader("text"))));
    var map = (WritableNativeMap) n.edgeInsetsToMap(new EdgeInsets(1, 2, 3, 4));
    // The constructor arguments arrive as top, right, bottom and left and come back as doubles
    // under those keys.
    assertEquals(Map.of("top", 1.0, "right", 2.0, "bottom", 3.0, "left", 4.0), map);
    String[] words = {"repeat", "round", "space", "no-repeat", "tile"};
    // Each pass rewrites the same key. The first four words map to the enum constants in
    // declaration order, and "tile" maps to null.
    for (int i = 0; i < 5; i++) {
      map.putString("r", words[i]);
      assertEquals(i < 4 ? BackgroundRepeat.values()[i] : null, n.parseBackgroundRepeat(map, "r"));
    }
    // "top" holds a double rather than a string and "none" is absent, and both give null.
    assertNull(n.parseBackgroundRepeat(map, "top"));
    assertNull(n.parseBackgroundRepeat(map, "none"));
  }

  @Test
  public void ordersAccessibilityAndRestoresFocus() {
    var root = new FrameLayout(c);
    var a = new View(c);
    var b = new View(c);
    root.addView(a);
    root.addView(b);
    // Only a carries a native id, so it alone can match the order list.
    a.setTag(R.id.view_tag_native_id, "a");
    b.setFocusable(true);
    var ordering = new View[1];
    var parent = new AccessibilityParent(c);
    // Matched views fill the ordering array in list order, and the unmatched b gets the parent
    // stored under the order-parent tag.
    n.setAccessibilityOrder(root, parent, Arrays.asList("a"), ordering);
    n.disableFocusOutsideOrder(root, Arrays.asList("a"));
    assertTrue(ordering[0] == a && b.getTag(R.id.accessibility_order_parent) == parent && !b.isFocusable());
    // Brings back the focusability that disableFocusOutsideOrder took from b.
    n.resetFocusability(root);
    assertTrue(b.isFocusable());
    // b is made unfocusable directly, yet clearing the order still leaves it focusable and drops
    // the parent tag.
    b.setFocusable(false);
    n.clearAccessibilityOrder(root);
    assertTrue(b.isFocusable() && b.getTag(R.id.accessibility_order_parent) == null);
  }

  @Test
  public void findsActivitiesAndMakesReader() {
    var pip = Robolectric.buildActivity(PipContext.class).get();
    // The lookup unwraps ContextWrapper layers until it reaches the activity; the bare application
    // context holds none and throws.
    assertSame(pip, n.findPipContext(new ContextWrapper(pip)));
    assertThrows(IllegalStateException.class, () -> n.findPipContext(c));
    var picker = new ResolveInfo();
    picker.activityInfo = new ActivityInfo();
    picker.activityInfo.name = "Picker";
    // Registers an activity for the photo-picker action so that the shadow package manager can
    // resolve it.
    shadowOf(c.getPackageManager()).addResolveInfoForIntent(new Intent("androidx.activity.result.contract.action.PICK_IMAGES"), picker);
    assertEquals("Picker", n.resolvePickImagesActivity(pip).activityInfo.name);
    // The first argument sets the reader's width.
    assertEquals(8, n.createImageReader(8, 4, 35, 2).imageReader.getWidth());
  }

  @Test
  public void recordingChannelsRunTheirOperation() {
    var handlers = new HashMap<String, MessageHandler>();
    var ran = new StringBuilder();
    // The dynamic proxy logs each method it receives. append never returns null, so every call
    // answers with a provider of a fresh codec, which getCodecProvider needs during setup.
    var api = (CameraRecordingApi) Proxy.newProxyInstance(c.getClassLoader(), new Class<?>[] {CameraRecordingApi.class},
        (proxy, method, args) -> ran.append(method.getName()) == null ? null : (Provider<?>) () -> new DefaultMessageCodec(0));
    // Registers one handler per channel name into the map, and the codec provider is fetched here
    // before any message.
    n.setUpRecordingApi(handlers::put, api);
    for (String op : List.of("close", "pause", "resume", "stop")) {
      // Each message carries one argument and a reply that ignores its answer.
      handlers.get("dev.flutter.pigeon.camera_android_camerax.Recording." + op).onMessage(List.of(1), answer -> {});
    }
    assertEquals("getCodecProviderclosepauseresumestop", ran.toString());
  }

  @Test
  public void simulateAddUseCasesUpdatesControlAndRejectsTooMany() throws Exception {
    var info = new CameraInfo("0", null);
    var config = new UseCaseConfig(null);
    // Three entries, one of them repeated, are accepted below.
    config.appUseCases = List.of("preview", "capture", "preview");
    var group = new FeatureGroup();
    NativeSupport.cameraProvider = null;
    // A null static provider is a precondition failure.
    assertThrows(IllegalStateException.class, () -> n.simulateAddUseCases(info, config, group));
    var repository = new CameraRepository();
    var control = new CameraControl(null, info);
    // The repository must hold a camera whose info matches, so the simulation can reach this
    // control.
    repository.cameras.add(new CameraInternal(info, control));
    NativeSupport.cameraProvider = new CameraUseCaseAdapterProvider(repository, new CameraConfigHolder(), new CameraSurfaceHolder(), new ComponentHolder());
    n.simulateAddUseCases(info, config, group);
    // The simulation leaves the control holding the default camera config.
    assertSame(CameraConfigs.DEFAULT, control.cameraConfig);
    // Four use cases are rejected where the three above passed.
    config.appUseCases = List.of(1, 2, 3, 4);
    assertThrows(CameraUseCaseException.class, () -> n.simulateAddUseCases(info, config, group));
  }
}
