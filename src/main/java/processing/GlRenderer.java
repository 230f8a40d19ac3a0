package processing;

import cameracore.DynamicRange;

/**
 * Draws camera frames for the dynamic range it was initialized with.
 */
public class GlRenderer {
    public DynamicRange dynamicRange;

    public void initialize(DynamicRange dynamicRange) {
        this.dynamicRange = dynamicRange;
    }
}
