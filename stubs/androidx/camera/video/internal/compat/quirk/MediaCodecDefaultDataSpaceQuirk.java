// Stand-in for CameraX video's MediaCodecDefaultDataSpaceQuirk, a device quirk marker.
package androidx.camera.video.internal.compat.quirk;

public class MediaCodecDefaultDataSpaceQuirk {
}
