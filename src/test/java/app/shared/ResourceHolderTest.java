/*
 * Tests ResourceHolder, whose constructors each take a different pair of arguments, usually an
 * object and an integer mode, to set up one of several unrelated roles. The roles covered are
 * media adapter creation, a bitmap slot, a sheet click handler, a growable long array, dependency
 * loading, a list cursor, varint reading, a ring of recorded paths, an item array and stream
 * copying. Each test builds its own holder, so no state is shared. Bitmaps are 1 by 1 ARGB_8888,
 * and tests close their own references to show which references the holder keeps alive.
 */
package app.shared;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.view.View;
import camera.TrackConfig;
import com.facebook.soloader.SoSource;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import extractor.ExtractorInput;
import imaging.BitmapReference;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import loaders.DependencyLoader;
import media.Format;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import pools.PooledByteArrayPool;
import records.Entry;

@RunWith(RobolectricTestRunner.class)
public class ResourceHolderTest {
  private static BitmapReference bitmap() {
    return new BitmapReference(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
  }

  @Test
  public void createMediaAdapterGoesAsynchronousForModes0And1() throws Exception {
    Format format = new Format();
    format.sampleMimeType = "video/avc";
    TrackConfig config = new TrackConfig(format);
    // Modes 0 and 1 attach a callback source, mode 1 giving it track type 2 for this video format,
    // while mode 2 leaves it null.
    assertEquals(2, new ResourceHolder(null, 1).createMediaAdapter(config).callbackSource.trackType);
    assertNotNull(new ResourceHolder(null, 0).createMediaAdapter(config).callbackSource);
    assertNull(new ResourceHolder(null, 2).createMediaAdapter(config).callbackSource);
  }

  @Test
  public void bitmapSlotHoldsACopyUntilTaken() {
    ResourceHolder holder = new ResourceHolder();
    BitmapReference reference = bitmap();
    // The same reference goes to slot 3 and a copy of it to slot 4.
    holder.replaceBitmap(3, reference);
    holder.replaceBitmap(4, reference.copy());
    // Closing the caller's reference leaves the holder's reference valid, so slot 3 still reports
    // a bitmap sharing the same underlying Bitmap while slot 4 reports none.
    reference.close();
    assertTrue(holder.holdsBitmap(3));
    assertFalse(holder.holdsBitmap(4));
    assertNull(holder.getBitmapAt(4));
    assertSame(reference.underlying(), holder.getBitmapAt(3).underlying());
    // acquireBitmap hands out a valid reference and keeps the slot filled; takeBitmap hands one
    // out and empties it, so a later acquire returns null.
    assertTrue(BitmapReference.isValid(holder.acquireBitmap()));
    assertTrue(BitmapReference.isValid(holder.takeBitmap()));
    assertFalse(holder.holdsBitmap(3));
    assertNull(holder.acquireBitmap());
  }

  @Test
  public void clearRecyclesTheHeldBitmap() {
    ResourceHolder holder = new ResourceHolder();
    BitmapReference reference = bitmap();
    holder.replaceBitmap(0, reference);
    reference.close();
    // With the caller's reference already closed, clear releases the last one, so the Bitmap ends
    // up recycled and slot 0 empty.
    holder.clear();
    assertTrue(reference.underlying().isRecycled());
    assertNull(holder.getBitmapAt(0));
  }

  @Test
  public void onSheetClickSetsTheSheetState() {
    BottomSheetBehavior<View> behavior = new BottomSheetBehavior<>();
    // onSheetClick returns true and moves the behavior to the state given at construction, 4 here.
    assertTrue(new ResourceHolder(behavior, 4).onSheetClick(new View(RuntimeEnvironment.getApplication())));
    assertEquals(4, behavior.state);
  }

  @Test
  public void longArrayGrowsAndReads() {
    ResourceHolder holder = new ResourceHolder(1);
    // Starting from capacity 1 the array grows as needed; after 5, 6 and then 7, 8, 9 it holds
    // five values, so index 4 reads 9 and index 5 is past the end.
    holder.addLong(5);
    holder.addLong(6);
    holder.addAll(new long[] {7, 8, 9});
    assertEquals(6, holder.getLong(1));
    assertEquals(9, holder.getLong(4));
    assertThrows(IndexOutOfBoundsException.class, () -> holder.getLong(5));
  }

  @Test
  public void loadFromDependenciesTriesEachLoaderOnce() {
    DependencyLoader[] loaders = {(e, s) -> false, (e, s) -> true};
    ResourceHolder holder = new ResourceHolder(loaders, 0);
    // The first call tries the loaders in order until the second returns true; the second call
    // returns false because each loader has already had its one try.
    assertTrue(holder.loadFromDependencies(new UnsatisfiedLinkError(), new SoSource[0]));
    assertFalse(holder.loadFromDependencies(new UnsatisfiedLinkError(), new SoSource[0]));
  }

  @Test
  public void hasNextComparesTheIndexWithTheListSize() {
    List<Object> list = new ArrayList<>(List.of(1));
    // hasNext compares the index with the list size: index 0 of a one-item list has a next, index
    // 1 does not.
    assertTrue(new ResourceHolder(list, 0).hasNext());
    assertFalse(new ResourceHolder(list, 1).hasNext());
  }

  @Test
  public void readVarLongReadsEbmlVarints() throws Exception {
    byte[] bytes = {0x40, 0x10, (byte) 0x81, 1, (byte) 0xFF, 0, 0, 0, 0, 0, 1, 0};
    int[] at = {0};
    // The fake input copies the requested length from the array and advances a shared position, so
    // successive reads consume the array in order.
    ExtractorInput input = (target, offset, length, end) -> {
      System.arraycopy(bytes, at[0], target, offset, length);
      at[0] += length;
      return true;
    };
    ResourceHolder holder = new ResourceHolder(9, false);
    // The four reads run back to back, each starting where the previous one stopped, and the last
    // one yields Long.MIN_VALUE.
    assertEquals(0x10, holder.readVarLong(input));
    assertEquals(1, holder.readVarLong(input));
    assertEquals(0xFF000000000001L, holder.readVarLong(input));
    assertEquals(Long.MIN_VALUE, holder.readVarLong(input));
    assertEquals(11, holder.type);
  }

  @Test
  public void recordBaseApkPathKeepsARingOfFiveAndDescribesIt() {
    ResourceHolder holder = new ResourceHolder(0, false);
    // Recording "/a" is new, so true; recording it again at once is a duplicate, so false.
    assertTrue(holder.recordBaseApkPath("/a"));
    assertFalse(holder.recordBaseApkPath("/a"));
    for (String path : new String[] {"/b", "/c", "/d", "/e", "/f"}) holder.recordBaseApkPath(path);
    // The five paths "/b" to "/f" fill the five-entry ring and push "/a" out, so it is accepted
    // again.
    assertTrue(holder.recordBaseApkPath("/a"));
    StringBuilder text = new StringBuilder();
    // The description counts all 7 accepted recordings, one "/a", five others, then "/a" again,
    // and lists the most recent first, marking paths that do not exist.
    holder.describeRecordedPaths(text);
    assertTrue(text.toString().startsWith(
        "Previously recorded 7 base apk paths. Most recent ones:\n/a (does not exist)\n/f (does"));
  }

  @Test
  public void addItemFillsTheNextSlot() {
    ResourceHolder holder = new ResourceHolder(10, false);
    Entry entry = new Entry() {};
    // addItem stores the entry in slot 0 of the data array and advances type to 1, the next free
    // slot.
    holder.addItem(entry);
    assertSame(entry, ((Object[]) holder.data)[0]);
    assertEquals(1, holder.type);
  }

  @Test
  public void copyStreamCopiesInPooledChunks() throws Exception {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    // Mode 2 with a pool copies the five bytes of "hello" through pooled buffers, and the output
    // must match the input exactly.
    new ResourceHolder(new PooledByteArrayPool(), 2).copyStream(new ByteArrayInputStream("hello".getBytes()), out);
    assertEquals("hello", out.toString());
  }
}
