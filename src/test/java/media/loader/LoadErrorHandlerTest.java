/*
 * Checks LoadErrorHandler bound to a MediaLoader: release should take it out of the loader's
 * listeners, and a load error should set a source's blacklistUntil only while no load is active
 * and another playlist item stays usable. onLoadError returns false either way.
 */
package media.loader;

import static org.junit.Assert.*;

import android.net.Uri;
import android.os.SystemClock;
import app.shared.ResourceHolder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoadErrorHandlerTest {
  private final MediaLoader loader = new MediaLoader();
  private final LoadErrorHandler handler = new LoadErrorHandler(loader);

  /**
   * Registers the source under the parsed URI and appends a matching playlist item, so each call
   * adds one candidate.
   */
  private MediaSource source(String uri) {
    MediaSource source = new MediaSource();
    loader.sources.put(Uri.parse(uri), source);
    loader.playlist.items.add(new PlaylistItem(Uri.parse(uri)));
    return source;
  }

  @Test
  public void releaseUnregisters() {
    loader.listeners.add(handler);
    handler.release();
    assertTrue(loader.listeners.isEmpty());
  }

  @Test
  public void loadErrorExcludesSourceOnlyWhileAnotherIsLeftAndNoLoadIsActive() {
    MediaSource a = source("a"), b = source("b");
    loader.activeLoad = new Object();
    assertFalse(handler.onLoadError(Uri.parse("a"), new ResourceHolder(), false));
    assertEquals(0, a.blacklistUntil);
    loader.activeLoad = null;
    assertFalse(handler.onLoadError(Uri.parse("a"), new ResourceHolder(), false));
    assertTrue(a.blacklistUntil > SystemClock.elapsedRealtime());
    // With a already excluded, b is the last usable item, so its error must leave b at zero.
    handler.onLoadError(Uri.parse("b"), new ResourceHolder(), false);
    assertEquals(0, b.blacklistUntil);
  }
}
