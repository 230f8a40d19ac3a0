// Stand-in for CameraX camera2's CrashWhenTakingPhotoWithAutoFlashAEModeQuirk, a device quirk marker.
package androidx.camera.camera2.internal.compat.quirk;

public class CrashWhenTakingPhotoWithAutoFlashAEModeQuirk {
}
