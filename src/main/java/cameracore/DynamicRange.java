package cameracore;

/**
 * The range of brightness that camera frames are encoded with.
 */
public class DynamicRange {
    public final int bitDepth;

    public DynamicRange(int bitDepth) {
        this.bitDepth = bitDepth;
    }

    public boolean isHighDynamicRange() {
        // More than 8 bits counts as HDR, so 10 gives true and 8 gives false.
        return bitDepth > 8;
    }
}
