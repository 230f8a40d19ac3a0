package facedetection;

import android.graphics.PointF;
import android.graphics.Rect;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A detected face: its box, head angles, probabilities, tracking id, landmarks and contours by type.
 */
public class Face {
    public Rect boundingBox;
    public float headEulerAngleX;
    public float headEulerAngleY;
    public float headEulerAngleZ;
    /**
     * -1 marks a probability not computed, since real ones lie between 0 and 1.
     */
    public float smilingProbability = -1;
    public float leftEyeOpenProbability = -1;
    public float rightEyeOpenProbability = -1;
    /**
     * -1 when the face has no tracking id.
     */
    public int trackingId = -1;
    public final Map<Integer, PointF> landmarks = new HashMap<>();
    public final Map<Integer, List<PointF>> contours = new HashMap<>();
}
