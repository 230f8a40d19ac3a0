/*
 * Holds the camera controls and config taken from the primary camera and an optional secondary
 * camera, along with the bound use cases and session state. Its static helpers build and clear a
 * map that gives one feature group to every use case in a set. simulateAddUseCases throws
 * IllegalArgumentException for a set larger than MAX_USE_CASES.
 */
package usecases;

import android.util.Range;

import camera.CameraControl;
import camera.CameraConfigs;
import camera.CameraInfoConfig;
import camera.CameraInternal;
import cameraconfig.CameraConfigHolder;
import components.ComponentHolder;
import features.FeatureGroup;
import imaging.DefaultConfigFactory;
import surfaces.CameraSurfaceHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Binds use cases to a camera, which streams at most MAX_USE_CASES of them at once. */
public final class CameraUseCaseAdapter {
    /**
     * The largest set simulateAddUseCases accepts, e.g. three use cases pass and four throw.
     */
    static final int MAX_USE_CASES = 3;
    public final Object lock = new Object();
    public final CameraControl cameraControl;
    public final CameraControl secondaryCameraControl;
    public final CameraConfigs cameraConfig;
    public final List<Object> useCases = new ArrayList<>();
    public List<Object> sessionConfigList;
    public Range<Integer> frameRateRange;

    public CameraUseCaseAdapter(CameraInternal camera, CameraInternal secondaryCamera, CameraInfoConfig cameraInfo,
            CameraInfoConfig secondaryCameraInfo, DefaultConfigFactory configFactory,
            DefaultConfigFactory secondaryConfigFactory, CameraConfigHolder configHolder,
            CameraSurfaceHolder surfaceHolder, ComponentHolder componentHolder) {
        cameraControl = camera.cameraControl;
        // A null secondary camera leaves secondaryCameraControl null instead of throwing.
        secondaryCameraControl = secondaryCamera == null ? null : secondaryCamera.cameraControl;
        cameraConfig = cameraInfo.config;
    }

    /**
     * Every use case maps to the same FeatureGroup instance, and an empty set gives an empty map.
     */
    public static Map<Object, FeatureGroup> createFeatureMap(Set<Object> useCases, FeatureGroup featureGroup) {
        Map<Object, FeatureGroup> featureMap = new HashMap<>();
        for (Object useCase : useCases) {
            featureMap.put(useCase, featureGroup);
        }
        return featureMap;
    }

    public static void clearFeatureMap(Map<Object, FeatureGroup> featureMap) {
        featureMap.clear();
    }

    /**
     * Only the count is checked and dualCamera does not change the limit, so sets of 0 to 3 use
     * cases return normally.
     */
    public void simulateAddUseCases(Set<Object> useCases, boolean dualCamera) {
        if (useCases.size() > MAX_USE_CASES) {
            throw new IllegalArgumentException("No supported surface combination for " + useCases);
        }
    }
}
