/*
 * Exercises the static helpers in PlatformCompat under Robolectric. They read typed extras from a
 * Bundle that went through a Parcel and from an Intent, configure an ImageReader builder, set
 * flags on a view, a surface builder and package-info queries, measure boring text, and register a
 * back-invoked forwarder. Each test calls the helpers directly and then checks the state of the
 * platform object it handed them.
 */
package back.navigation;

import static back.navigation.PlatformCompat.*;
import static org.junit.Assert.*;

import android.app.Notification;
import android.content.Intent;
import android.graphics.ImageFormat;
import android.media.ImageReader;
import android.os.Bundle;
import android.os.Parcel;
import android.text.*;
import android.view.SurfaceControl;
import android.view.View;
import android.window.*;
import com.dexterous.flutterlocalnotifications.ForegroundServiceStartParameter;
import gifs.*;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class PlatformCompatTest {
  @Test
  public void typedExtrasAreRead() {
    Bundle bundle = new Bundle();
    HashMap<String, String> metadata = new HashMap<>();
    bundle.putParcelable("key_media_type", MediaType.sticker);
    bundle.putParcelable("gph_giphy_settings", new GiphySettings());
    bundle.putSerializable("gph_giphy_metadata_key", metadata);
    // Writing the bundle into a Parcel and reading it back with the test class loader turns its
    // values into parcelled data. The typed getters must then rebuild the gifs types instead of
    // returning the stored instances.
    Parcel parcel = Parcel.obtain();
    parcel.writeBundle(bundle);
    parcel.setDataPosition(0);
    bundle = parcel.readBundle(getClass().getClassLoader());
    assertSame(MediaType.sticker, getMediaType(bundle));
    assertNotNull(getGiphySettings(bundle));
    assertEquals(metadata, getGiphyMetadata(bundle));
    ForegroundServiceStartParameter parameter = new ForegroundServiceStartParameter();
    Notification notification = new Notification();
    // Both extras are stored under the exact keys the getters read. This Intent is never
    // parcelled, so the getters can return the very same objects and assertSame holds.
    Intent intent = new Intent().putExtra("notification", notification)
        .putExtra("com.dexterous.flutterlocalnotifications.ForegroundServiceStartParameter", parameter);
    assertSame(notification, getNotification(intent));
    assertSame(parameter, getForegroundServiceStartParameter(intent));
  }

  @Test
  public void imageReaderIsBuiltPrivateWithGpuUsageAndSevenImages() {
    ImageReader.Builder builder = createImageReaderBuilder(4, 2);
    setPrivateImageFormat(builder);
    setUsageFlags(builder);
    setMaxImages(builder);
    ImageReader reader = builder.build();
    // One List comparison checks width, format, max images and usage together, so a failure shows
    // all four. The height of 2 is not checked.
    assertEquals(List.of(4, ImageFormat.PRIVATE, 7, 256L), List.of(reader.getWidth(), reader.getImageFormat(), reader.getMaxImages(), reader.getUsage()));
  }

  @Test
  public void platformFlagsAreSet() {
    View view = new View(RuntimeEnvironment.getApplication());
    disableAutoHandwriting(view);
    assertFalse(view.isAutoHandwritingEnabled());
    SurfaceControl.Builder builder = new SurfaceControl.Builder();
    setVisibleSurface(builder);
    // The builder has no getter for its flags, so mFlags is read through reflection. ANDing with
    // HIDDEN gives 0 only when setVisibleSurface left that bit cleared.
    assertEquals(0, (int) ReflectionHelpers.getField(builder, "mFlags") & SurfaceControl.HIDDEN);
    assertEquals(4096L, getPackageInfoFlags().getValue());
  }

  @Test
  public void boringTextHasMetricsAndMultilineHasNone() {
    TextPaint paint = new TextPaint();
    // Single-line text yields non-null metrics. Text containing a newline is not boring, so the
    // helper returns null for it.
    assertNotNull(isBoringLayout(new SpannableString("a"), paint));
    assertNull(isBoringLayout(new SpannableString("a\nb"), paint));
  }

  @Test
  public void forwarderIsRegisteredAtOverlayPriority() {
    List<Object> got = new ArrayList<>();
    BackInvokedForwarder forwarder = new BackInvokedForwarder((Runnable) () -> {}, 2);
    // The fake dispatcher appends the priority and then the callback, so one list comparison
    // checks both the priority and which object was registered.
    registerDefaultCallback(new OnBackInvokedDispatcher() {
      @Override public void registerOnBackInvokedCallback(int priority, OnBackInvokedCallback callback) { got.addAll(List.of(priority, callback)); }
      @Override public void unregisterOnBackInvokedCallback(OnBackInvokedCallback callback) {}
    }, forwarder);
    assertEquals(List.of(OnBackInvokedDispatcher.PRIORITY_OVERLAY, forwarder), got);
    // toBackCallback returns the forwarder itself, which shows the forwarder is already the
    // OnBackInvokedCallback.
    assertSame(forwarder, toBackCallback(forwarder));
  }
}
