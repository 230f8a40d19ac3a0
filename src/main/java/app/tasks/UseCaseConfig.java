package app.tasks;

import android.util.Range;

import java.util.Collection;
import java.util.List;

import cameracompat.CameraManagerWrapper;
import cameracore.CameraEntry;
import cameracore.CameraListException;

/** The cameras found on the device, or why they could not be listed; and use cases to try on one. */
public final class UseCaseConfig {
    public final CameraManagerWrapper cameraManager;
    /**
     * Starts as null until publish sets it.
     */
    public List<CameraEntry> cameras;
    public CameraListException error;
    public List<Object> useCases;
    public Range<Integer> frameRateRange;
    public Collection<Object> appUseCases;
    public Object listener;

    public UseCaseConfig(CameraManagerWrapper cameraManager) {
        this.cameraManager = cameraManager;
    }

    /**
     * Replaces the list and the error together, overwriting any earlier result.
     */
    public void publish(List<CameraEntry> cameras, CameraListException error) {
        this.cameras = cameras;
        this.error = error;
    }
}
