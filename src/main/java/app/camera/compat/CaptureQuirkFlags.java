/*
 * Derives two boolean capture flags from camera quirk lookups when the object is built, and never
 * recomputes them afterwards. The variant decides which quirk classes are consulted. Variants 1
 * and 2 read only the given provider. The default branch also reads the global
 * DeviceQuirkRegistry.
 */
package app.camera.compat;

import camerax.QuirkProvider;

import androidx.camera.camera2.internal.compat.quirk.AutoFlashUnderExposedQuirk;
import androidx.camera.camera2.internal.compat.quirk.CaptureIntentPreviewQuirk;
import androidx.camera.camera2.internal.compat.quirk.CrashWhenTakingPhotoWithAutoFlashAEModeQuirk;
import androidx.camera.camera2.internal.compat.quirk.ImageCaptureFailWithAutoFlashQuirk;
import androidx.camera.camera2.internal.compat.quirk.ImageCaptureFailedForVideoSnapshotQuirk;

import devicequirks.DeviceQuirkRegistry;

import java.util.Iterator;

// The variant selects which set of quirks feeds the two flags.
public final class CaptureQuirkFlags {
    /**
     * Final, so every branch of the constructor switch must assign it exactly once.
     */
    public final boolean hasQuirk;
    public boolean autoFlashRequired;

    public CaptureQuirkFlags(QuirkProvider quirks, int variant) {
        switch (variant) {
            case 1:
                autoFlashRequired = false;
                hasQuirk = quirks.get(AutoFlashUnderExposedQuirk.class) != null;
                break;
            case 2:
                // Scans every loaded CaptureIntentPreviewQuirk and stops at the first whose b() is
                // true. An empty list leaves found false.
                Iterator it = quirks.getAll(CaptureIntentPreviewQuirk.class).iterator();
                boolean found;
                while (true) {
                    if (it.hasNext()) {
                        if (((CaptureIntentPreviewQuirk) it.next()).b()) {
                            found = true;
                            break;
                        }
                    } else {
                        found = false;
                        break;
                    }
                }
                hasQuirk = found;
                // Variant 2 sets autoFlashRequired from a different quirk than its hasQuirk scan,
                // so the two flags can disagree.
                autoFlashRequired = quirks.contains(ImageCaptureFailedForVideoSnapshotQuirk.class);
                break;
            default:
                hasQuirk = quirks.contains(ImageCaptureFailWithAutoFlashQuirk.class);
                // Unlike the other branches, this reads the process-wide registry rather than the
                // provider passed in.
                autoFlashRequired = DeviceQuirkRegistry.quirks.get(CrashWhenTakingPhotoWithAutoFlashAEModeQuirk.class) != null;
                break;
        }
    }
}
