// Stand-in for CameraX camera2's ImageCaptureFailedForVideoSnapshotQuirk, a device quirk marker.
package androidx.camera.camera2.internal.compat.quirk;

public class ImageCaptureFailedForVideoSnapshotQuirk {
}
