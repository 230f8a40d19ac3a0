package cameracore;

import java.util.List;

/** A camera, by the ids of the devices it is made of. */
public final class CameraEntry {
    public final List<String> cameraIds;
    public final Object compatibility;

    public CameraEntry(List<String> cameraIds, Object compatibility) {
        this.cameraIds = cameraIds;
        this.compatibility = compatibility;
    }

    @Override
    public String toString() {
        // Prints the id list, so ids "0" and "1" give CameraEntry[0, 1].
        return "CameraEntry" + cameraIds;
    }
}
