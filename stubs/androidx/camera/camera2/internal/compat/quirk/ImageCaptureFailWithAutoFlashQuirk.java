// Stand-in for CameraX camera2's ImageCaptureFailWithAutoFlashQuirk, a device quirk marker.
package androidx.camera.camera2.internal.compat.quirk;

public class ImageCaptureFailWithAutoFlashQuirk {
}
