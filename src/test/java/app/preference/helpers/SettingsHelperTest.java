/*
 * Tests SettingsHelper's instance answers and its static utilities. These cover media parsing,
 * data-source creation, preference summaries, timestamp reading, content path ids, quiet closing,
 * finding native libraries inside APK zip files, and deleting a whole emoji span at the cursor.
 * The apk helper writes zip files with empty entries named after library paths, so lookups depend
 * only on entry names.
 */
package app.preference.helpers;

import static app.preference.helpers.SettingsHelper.*;
import static org.junit.Assert.*;

import android.app.Application;
import android.net.Uri;
import android.text.Selection;
import android.text.SpannableStringBuilder;
import androidx.preference.EditTextPreference;
import datasource.SourceInputStream;
import emoji.EmojiSpan;
import extractor.Unseekable;
import headercache.HeaderCache;
import headercache.HeaderDataSource;
import holders.CameraSurfaceHolder;
import input.BatchEditConnection;
import java.io.ByteArrayInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.Signature;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import media.Format;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import request.DataSpec;
import request.DataSpecBuilder;
import singletons.Singleton;

@RunWith(RobolectricTestRunner.class)
public class SettingsHelperTest {
  @Rule public TemporaryFolder folder = new TemporaryFolder();
  final SettingsHelper helper = new SettingsHelper();
  final Application app = RuntimeEnvironment.getApplication();

  String apk(String name, String... entries) throws IOException {
    File file = folder.newFile(name);
    try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(file))) {
      // Each entry is opened and left empty; only its name matters to the lookups.
      for (String entry : entries) zip.putNextEntry(new ZipEntry(entry));
    }
    return file.getPath();
  }

  @Test
  public void answersOfTheHelperRoles() throws Exception {
    assertEquals(7, helper.resolveSeekPosition(7));
    assertFalse(helper.canHandleFormat(null));
    assertFalse(helper.canRetry(new state.LoadState()));
    assertFalse(helper.supportsFormat(new Format()));
    assertEquals(1, helper.getCueReplacementBehavior(new Format()));
    assertThrows(IllegalStateException.class, () -> helper.create(new Format()));
    assertEquals(-1, helper.read((t, o, l, e) -> true));
    // createSeekMap must return an Unseekable map whose duration is Long.MIN_VALUE + 1.
    assertEquals(-9223372036854775807L, ((Unseekable) helper.createSeekMap()).durationUs);
    assertTrue(helper.createMap() instanceof ConcurrentHashMap);
    assertEquals("SHA256withRSA", ((Signature) helper.getInstance("SHA256withRSA", null)).getAlgorithm());
    assertSame(helper.getSharedInstance(), Singleton.instance);
  }

  @Test
  public void createDataSourceSendsTheCachedHeaders() {
    Uri uri = Uri.parse("https://example.test/a");
    request.DataSourceFactory factory = new request.DataSourceFactory() {};
    // The source must keep the exact uri and factory it was given, and use the shared headers of
    // HeaderCache.
    HeaderDataSource source = (HeaderDataSource) helper.createDataSource(uri, new java.util.HashMap<>(), factory);
    assertSame(uri, source.uri);
    assertSame(factory, source.factory);
    assertSame(HeaderCache.headers, source.headers);
  }

  @Test
  public void provideSummaryShowsTheTextOrNotSet() {
    EditTextPreference preference = new EditTextPreference(app);
    // A preference with no text shows "Not set".
    assertEquals("Not set", helper.provideSummary(preference));
    preference.setText("hi");
    assertEquals("hi", helper.provideSummary(preference));
  }

  @Test
  public void readFromStreamParsesTheFirstLine() throws Exception {
    // Only the first line is parsed: one second after the epoch gives 1000 milliseconds, and the
    // text after the newline is ignored.
    assertEquals(1000L, helper.readFromStream(null,
        new SourceInputStream(new ByteArrayInputStream("1970-01-01T00:00:01Z\nx".getBytes()))));
    // Month 13 cannot be parsed, so the timestamp reader throws ParserException.
    assertThrows(media.ParserException.class, () -> helper.readFromStream(null,
        new SourceInputStream(new ByteArrayInputStream("1970-13".getBytes()))));
  }

  @Test
  public void pathsAndClosing() {
    // The id is read from the path of the content uri: ".../42" gives 42.
    assertEquals(42, parseIdFromPath(new DataSpec(DataSpecBuilder.fromUri(Uri.parse("content://a/42")))));
    closeQuietly(null);
    // A null Closeable and an IOException are both swallowed.
    closeQuietly(() -> { throw new IOException(); });
    Closeable failing = () -> { throw new IllegalStateException(); };
    // Unchecked exceptions are not swallowed and reach the caller.
    assertThrows(IllegalStateException.class, () -> closeQuietly(failing));
  }

  @Test
  public void nativeLibrariesAreFoundInTheApks() throws Exception {
    app.getApplicationInfo().sourceDir = apk("base.apk", "lib/x86/libb.so");
    app.getApplicationInfo().splitSourceDirs = new String[] {apk("split.apk", "lib/arm64/liba.so", "lib/x86/liba.so")};
    // Both the base APK and the split count as APK paths.
    assertEquals(2, getApkPaths(app).length);
    List<Object> logged = new ArrayList<>();
    // ABIs are tried in the given order, so arm64 wins over x86 even though the split APK holds
    // both. The logger callback receives the ABI, but the test never checks it.
    CameraSurfaceHolder found = findNativeLibrary(app, new String[] {"arm64", "x86"}, "liba.so", (f, a) -> logged.add(a[1]));
    assertEquals("lib/arm64/liba.so", found.entry.getName());
    assertEquals(app.getApplicationInfo().splitSourceDirs[0], found.zipFile.getName());
    // No APK has the library for mips, so the lookup returns null.
    assertNull(findNativeLibrary(app, new String[] {"mips"}, "liba.so", (f, a) -> {}));
    // The result is sorted before comparing, so the order the ABIs come back in does not matter.
    assertEquals(List.of("arm64", "x86"), List.of(listNativeLibraryAbis(app, "liba.so")).stream().sorted().toList());
  }

  @Test
  public void deleteSpanAtSelectionRemovesWholeEmoji() {
    int[] batches = {0};
    BatchEditConnection connection = new BatchEditConnection() {
      public boolean beginBatchEdit() { return ++batches[0] > 0; }
      public boolean endBatchEdit() { return true; }
    };
    SpannableStringBuilder text = new SpannableStringBuilder("ab\uD83D\uDE00c");
    // The emoji's surrogate pair spans characters 2 to 4, and the cursor is placed after "c" at 5.
    text.setSpan(new EmojiSpan(), 2, 4, 0);
    Selection.setSelection(text, 5);
    // Deleting two characters backward removes "c" and then the whole two-char emoji span, leaving
    // "ab". The edit is wrapped in exactly one batch.
    assertTrue(deleteSpanAtSelection(connection, text, 2, 0, true));
    assertEquals("ab", text.toString());
    assertEquals(1, batches[0]);
    Selection.setSelection(text, 1);
    // With the cursor at 1 and the last flag false, nothing is deleted and the call returns false.
    assertFalse(deleteSpanAtSelection(connection, text, 1, 0, false));
    SpannableStringBuilder broken = new SpannableStringBuilder("a\uDE00");
    Selection.setSelection(broken, 2);
    // A lone low surrogate before the cursor is not a complete character, so the call returns
    // false.
    assertFalse(deleteSpanAtSelection(connection, broken, 1, 0, true));
  }
}
