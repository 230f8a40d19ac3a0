// Stand-in for CameraX video's StopCodecAfterSurfaceRemovalCrashMediaServerQuirk, a device quirk marker.
package androidx.camera.video.internal.compat.quirk;

public class StopCodecAfterSurfaceRemovalCrashMediaServerQuirk {
}
