/*
 * Tests VariantDispatcher, whose constructor takes an integer variant that picks what each
 * interface method does. The tests cover surface release, entry release and executor shutdown,
 * value mapping (including a SQLite query of transport contexts), Tink-style MAC key parsing,
 * transition callbacks, reflective extractor construction and view manager creation. The key
 * helper builds small protobuf byte strings in protobuf wire format, so each parse case can vary
 * the version, the field numbers and the parameter bytes.
 */
package app.camera.compat;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;
import android.util.Size;
import capture.SurfaceRequestInfo;
import com.google.crypto.tink.proto.OutputPrefixType;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.swmansion.gesturehandler.react.RNGestureHandlerButtonViewManager;
import com.swmansion.gesturehandler.react.RNGestureHandlerRootViewManager;
import datatransport.Priority;
import extractor.StreamExtractor;
import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import keyparse.KeyRecord;
import keys.ParsedKey;
import mac.CmacSettings;
import mac.HmacSettings;
import mac.MacVariant;
import media.GroupArray;
import media.MediaPeriodSource;
import media.ReleasableEntry;
import models.PairEntry;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import playback.ItemArray;
import runtime.TransportContext;
import tracks.TrackGroupEntry;
import transition.TransitionCallbacks;
import transition.TransitionItem;

@RunWith(RobolectricTestRunner.class)
public class VariantDispatcherTest {
  /**
   * Type URLs handed to parseKey; a variant given the other kind's URL is expected to fail with
   * IllegalArgumentException rather than GeneralSecurityException.
   */
  private static final String CMAC = "type.googleapis.com/google.crypto.tink.AesCmacKey";
  private static final String HMAC = "type.googleapis.com/google.crypto.tink.HmacKey";

  private static Object apply(int variant, Object value) {
    // Each call uses a fresh dispatcher, so no state carries over between variants.
    return new VariantDispatcher(variant).apply(value);
  }

  // A key proto: version, then the key bytes and the parameters at the given field numbers.
  private static ByteString key(int version, int keyField, int paramsField, byte... params) {
    // The header is always eight bytes, so each tag and length must fit in one varint byte: field
    // numbers below 16 and fewer than 128 parameter bytes.
    byte[] out = new byte[8 + params.length];
    // Field 1 holds the version as a varint, keyField holds the two key bytes 7,7, and paramsField
    // holds its length. For example, key(0, 2, 3, 8, 16) gives 8,0,18,2,7,7,26,2,8,16.
    byte[] head = {8, (byte) version, (byte) (keyField << 3 | 2), 2, 7, 7, (byte) (paramsField << 3 | 2), (byte) params.length};
    System.arraycopy(head, 0, out, 0, 8);
    System.arraycopy(params, 0, out, 8, params.length);
    return ByteString.copyFrom(out);
  }

  private static ParsedKey parse(int variant, String url, ByteString value) throws GeneralSecurityException {
    // The record uses the TINK prefix and id 5, which the CMAC test expects back as the key's
    // idRequirement.
    return new VariantDispatcher(variant).parseKey(new KeyRecord(url, value, OutputPrefixType.TINK, 5));
  }

  @Test
  public void surfaceRequestGetsASurfaceThatIsReleasedWhenDone() {
    SurfaceRequestInfo request = new SurfaceRequestInfo(new Size(64, 48));
    new VariantDispatcher(0).onSurfaceRequested(request);
    // Once variant 0 has handled the request, the surface it supplied is expected to have been
    // released already.
    assertFalse(request.surface.isValid());
  }

  @Test
  public void acceptReleasesEntryOrShutsDownExecutor() {
    boolean[] released = {false};
    // Variant 13 releases the entry, and variant 1 shuts down the executor it is given.
    new VariantDispatcher(13).accept(new ReleasableEntry(() -> released[0] = true));
    assertTrue(released[0]);
    ExecutorService executor = Executors.newSingleThreadExecutor();
    new VariantDispatcher(1).accept(executor);
    assertTrue(executor.isShutdown());
  }

  @Test
  public void applyVariantsZeroAndEightGiveNullAndUnlistedGiveTheInput() {
    assertNull(apply(0, List.of()));
    assertNull(apply(8, List.of()));
    // Variant 5 has no mapping of its own, so the input comes back unchanged.
    assertEquals("x", apply(5, "x"));
  }

  @Test
  public void applyNineReadsContextsThatHaveEvents() {
    // A null path gives an in-memory database, so the two tables exist only for this test.
    SQLiteDatabase db = SQLiteDatabase.create(null);
    db.execSQL("CREATE TABLE transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT, priority INTEGER, extras TEXT)");
    db.execSQL("CREATE TABLE events (context_id INTEGER)");
    db.execSQL("INSERT INTO transport_contexts VALUES (1, 'cct', 2, 'AQI='), (2, 'idle', 0, NULL)");
    // Both event rows point at context 1 and none at context 2. Only contexts with events come
    // back, so one result is expected.
    db.execSQL("INSERT INTO events VALUES (1), (1)");
    List<?> contexts = (List<?>) apply(9, db);
    assertEquals(1, contexts.size());
    TransportContext context = (TransportContext) contexts.get(0);
    assertEquals("cct", context.backendName);
    assertEquals(Priority.HIGHEST, context.priority);
    // The stored priority 2 must map to Priority.HIGHEST, and the text extras must turn into the
    // bytes 1 and 2.
    assertArrayEquals(new byte[] {1, 2}, context.extras);
  }

  @Test
  public void applyReadsListsNamesGroupsAndPairs() {
    // Variant 10 lists the items, 11 gives the simple class name, 12 lists the group ids through
    // the period source, 14 gives one group's id, and 17 and 18 pick the left and right of a pair.
    assertEquals(List.of("a", "b"), apply(10, new ItemArray("a", "b")));
    assertEquals("StreamExtractor", apply(11, new StreamExtractor()));
    GroupArray groups = new GroupArray(Arrays.asList(new TrackGroupEntry("g1"), new TrackGroupEntry("g2")));
    assertEquals(List.of("g1", "g2"), apply(12, new MediaPeriodSource(groups)));
    assertEquals("g", apply(14, new TrackGroupEntry("g")));
    assertEquals("l", apply(17, new PairEntry("l", "r")));
    assertEquals("r", apply(18, new PairEntry("l", "r")));
  }

  @Test
  public void parseKeyBuildsAesCmacKeyAndRejectsBadInput() throws Exception {
    // The key bytes sit at field 2 and the parameters at field 3. The parameters hold one varint
    // field 1 equal to 16, which becomes the tag size, and the key size of 2 is the length of the
    // bytes 7,7.
    ParsedKey key = parse(3, CMAC, key(0, 2, 3, (byte) 8, (byte) 16));
    CmacSettings settings = (CmacSettings) key.parameters;
    assertEquals(2, settings.keySize);
    assertEquals(16, settings.tagSize);
    assertEquals(MacVariant.TINK, settings.variant);
    assertArrayEquals(new byte[] {7, 7}, key.secret.bytes);
    assertEquals(Integer.valueOf(5), key.idRequirement);
    // The same key with tag size 9 must be rejected with a message naming the bad size.
    assertEquals("Invalid tag size for AesCmacParameters: 9",
        assertThrows(GeneralSecurityException.class, () -> parse(3, CMAC, key(0, 2, 3, (byte) 8, (byte) 9))).getMessage());
    // A version of 1 fails before any parameters are read, so none are supplied.
    assertEquals("Only version 0 keys are accepted",
        assertThrows(GeneralSecurityException.class, () -> parse(3, CMAC, key(1, 2, 3))).getMessage());
    // Bytes 18,9 declare a 9-byte field 2 that never follows, so protobuf parsing itself fails and
    // is reported as a GeneralSecurityException.
    assertEquals("Parsing AesCmacKey failed",
        assertThrows(GeneralSecurityException.class, () -> parse(3, CMAC, ByteString.copyFrom(new byte[] {18, 9}))).getMessage());
    assertThrows(IllegalArgumentException.class, () -> parse(3, HMAC, key(0, 2, 3)));
  }

  @Test
  public void parseKeyBuildsHmacKeyWithinTheHashLength() throws Exception {
    // In the HMAC layout the key is at field 3 and the parameters at field 2: varint field 1 is 3
    // for the hash and varint field 2 is 32 for the tag size.
    ParsedKey key = parse(0, HMAC, key(0, 3, 2, (byte) 8, (byte) 3, (byte) 16, (byte) 32));
    HmacSettings settings = (HmacSettings) key.parameters;
    assertEquals("SHA-256", settings.hashType);
    assertEquals(32, settings.tagSize);
    assertArrayEquals(new byte[] {7, 7}, key.secret.bytes);
    // Changing only the hash field from 3 to 1 while keeping tag size 32 must make the parse fail.
    assertThrows(GeneralSecurityException.class, () -> parse(0, HMAC, key(0, 3, 2, (byte) 8, (byte) 1, (byte) 16, (byte) 32)));
    assertThrows(IllegalArgumentException.class, () -> parse(0, CMAC, key(0, 3, 2)));
  }

  @Test
  public void dispatchTellsTheStepOfEachVariant() {
    StringBuilder log = new StringBuilder();
    TransitionItem item = new TransitionItem();
    TransitionCallbacks callbacks = new TransitionCallbacks() {
      public void onStart(TransitionItem i) { log.append(i == item ? "s" : "?"); }
      public void onEnd(TransitionItem i) { log.append(i == item ? "e" : "?"); }
      public void onCancel(TransitionItem i) { log.append(i == item ? "c" : "?"); }
      public void onPause() { log.append("p"); }
      public void onResume() { log.append("r"); }
    };
    // Variants 21 to 25 each fire one callback: start, end, cancel, pause and resume, in that
    // order. A "?" in the log would mean a different item reached the callback.
    for (int variant = 21; variant <= 25; variant++) {
      new VariantDispatcher(variant).dispatch(callbacks, item, false);
    }
    assertEquals("secpr", log.toString());
  }

  @Test
  public void extractorConstructorsNeedTheMediaClasses() {
    // Variants 28 and 0 each let ClassNotFoundException escape when the classes they need cannot
    // be loaded.
    assertThrows(ClassNotFoundException.class, () -> new VariantDispatcher(28).createExtractorConstructor());
    assertThrows(ClassNotFoundException.class, () -> new VariantDispatcher(0).createExtractorConstructor());
  }

  @Test
  public void getMakesRootOrButtonViewManager() {
    assertTrue(new VariantDispatcher(6).get() instanceof RNGestureHandlerRootViewManager);
    assertTrue(new VariantDispatcher(7).get() instanceof RNGestureHandlerButtonViewManager);
    // The two-argument constructor always sets variant 26, whatever it is passed.
    assertEquals(26, new VariantDispatcher(null, "ignored").variant);
  }
}
