package cameracore;

/**
 * Told when a surface's transformation changes.
 */
public interface TransformationInfoListener {
    /**
     * Gets the whole new info, not just what changed.
     */
    void onTransformationInfoUpdate(TransformationInfo transformationInfo);
}
