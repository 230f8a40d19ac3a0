// Stand-in for CameraX camera2's CaptureIntentPreviewQuirk; b() tells whether the preview intent works around it.
package androidx.camera.camera2.internal.compat.quirk;

public interface CaptureIntentPreviewQuirk {
    boolean b();
}
