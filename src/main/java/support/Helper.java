/*
 * Looks up camcorder profiles by camera id and quality, and tells whether one exists.
 */
package support;

import android.media.CamcorderProfile;

/** Reads camcorder profiles. */
public interface Helper {
    CamcorderProfile getProfile(int cameraId, int quality);

    boolean hasProfile(int cameraId, int quality);
}
