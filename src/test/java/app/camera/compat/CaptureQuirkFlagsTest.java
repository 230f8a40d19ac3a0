/*
 * Checks how CaptureQuirkFlags derives hasQuirk and autoFlashRequired from a QuirkProvider, where
 * the integer argument picks which quirks are consulted. Variant 1 looks for the under-exposure
 * quirk, variant 2 scans preview-intent quirks and asks each whether it applies, and other values
 * also read the process-wide DeviceQuirkRegistry. quirks() wraps its arguments in a provider, so
 * each test states exactly which quirks are present.
 */
package app.camera.compat;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.camera.camera2.internal.compat.quirk.AutoFlashUnderExposedQuirk;
import androidx.camera.camera2.internal.compat.quirk.CaptureIntentPreviewQuirk;
import androidx.camera.camera2.internal.compat.quirk.CrashWhenTakingPhotoWithAutoFlashAEModeQuirk;
import androidx.camera.camera2.internal.compat.quirk.ImageCaptureFailWithAutoFlashQuirk;
import androidx.camera.camera2.internal.compat.quirk.ImageCaptureFailedForVideoSnapshotQuirk;
import camerax.QuirkProvider;
import devicequirks.DeviceQuirkRegistry;
import java.util.Arrays;
import org.junit.Test;

public class CaptureQuirkFlagsTest {

  private static QuirkProvider quirks(Object... quirks) {
    return new QuirkProvider(Arrays.asList(quirks));
  }

  @Test
  public void variantOneReadsUnderExposedQuirk() {
    CaptureQuirkFlags flags = new CaptureQuirkFlags(quirks(new AutoFlashUnderExposedQuirk()), 1);
    assertTrue(flags.hasQuirk);
    // The under-exposure quirk alone sets hasQuirk but leaves autoFlashRequired false.
    assertFalse(flags.autoFlashRequired);
  }

  @Test
  public void variantTwoScansPreviewQuirks() {
    CaptureIntentPreviewQuirk off = () -> false, on = () -> true;
    // A preview quirk that answers false does not count, so a provider holding only that quirk
    // gives hasQuirk false.
    assertFalse(new CaptureQuirkFlags(quirks(off), 2).hasQuirk);
    // One preview quirk answering true sets hasQuirk even though another answers false; with the
    // video-snapshot quirk present, autoFlashRequired is true as well.
    CaptureQuirkFlags flags = new CaptureQuirkFlags(quirks(off, on, new ImageCaptureFailedForVideoSnapshotQuirk()), 2);
    assertTrue(flags.hasQuirk);
    assertTrue(flags.autoFlashRequired);
  }

  @Test
  public void otherVariantsReadDeviceWideCrashQuirk() {
    // DeviceQuirkRegistry.quirks is static, so this value stays set for any test that runs later
    // in the same process.
    DeviceQuirkRegistry.quirks = quirks(new CrashWhenTakingPhotoWithAutoFlashAEModeQuirk());
    CaptureQuirkFlags flags = new CaptureQuirkFlags(quirks(new ImageCaptureFailWithAutoFlashQuirk()), 0);
    assertTrue(flags.hasQuirk);
    assertTrue(flags.autoFlashRequired);
  }
}
