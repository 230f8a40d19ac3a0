package capture;

import android.graphics.PointF;

import java.util.List;

/** The points of a focus and metering request, in 0..1 of the preview, and when it cancels itself. */
public class MeteringPoints {
    /**
     * All three lists are null until assigned; none has a default.
     */
    public List<PointF> afPoints;
    public List<PointF> aePoints;
    public List<PointF> awbPoints;
    public long autoCancelDurationMs;
}
