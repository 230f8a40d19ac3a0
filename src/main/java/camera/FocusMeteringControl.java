package camera;

import android.graphics.PointF;
import android.graphics.Rect;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.MeteringRectangle;
import android.util.Rational;

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;

import scheduling.ScheduledExecutor;

/** Focus and metering of a camera: regions from points, the AF trigger and the pending request. */
public class FocusMeteringControl {
    /**
     * Zero length, so one array can be shared by every field.
     */
    public static final MeteringRectangle[] EMPTY_RECTANGLES = new MeteringRectangle[0];
    static final float POINT_SIZE = 0.15f;

    public final CameraControl cameraControl;
    public final ScheduledExecutor executor;
    public boolean active;
    public Rational previewAspectRatio;
    public AfCallback afCallback;
    public CaptureListener triggerCallback;
    public Completer focusCompleter;
    public Completer triggerCompleter;
    public Future autoCancelFuture;
    public Future timeoutFuture;
    public MeteringRectangle[] afRectangles = EMPTY_RECTANGLES;
    public MeteringRectangle[] aeRectangles = EMPTY_RECTANGLES;
    public MeteringRectangle[] awbRectangles = EMPTY_RECTANGLES;
    public boolean afRequested;
    public boolean afCompleted;
    public boolean afSucceeded;
    public int afState;
    public long requestId;

    public FocusMeteringControl(CameraControl cameraControl, ScheduledExecutor executor) {
        this.cameraControl = cameraControl;
        this.executor = executor;
    }

    /**
     * Each point in 0..1 of the preview becomes a square region around it, up to maxRegions. The
     * preview of the given aspect ratio shows the middle of the crop region: a wider one less of
     * its height, a narrower one less of its width.
     */
    public List<MeteringRectangle> toMeteringRegions(List<PointF> points, int maxRegions, Rational ratio, Rect cropRegion, int mode) {
        List<MeteringRectangle> regions = new ArrayList<>();
        // Regions are 15% of the crop width: for a 4000-wide crop, half is 300, giving a 600x600
        // square before clipping.
        int half = (int) (cropRegion.width() * POINT_SIZE / 2);
        // Crop aspect over preview aspect; a 4:3 crop with a 16:9 preview gives 0.75.
        double cropToPreview = (double) cropRegion.width() * ratio.getDenominator() / cropRegion.height() / ratio.getNumerator();
        for (PointF point : points) {
            // Stops at maxRegions. Points outside 0..1 are skipped without using up a slot.
            if (regions.size() >= maxRegions) {
                break;
            }
            if (point.x < 0 || point.x > 1 || point.y < 0 || point.y > 1) {
                continue;
            }
            // For a preview narrower than the crop, the x offset from the centre shrinks by
            // cropToPreview.
            int x = cropRegion.left + (int) ((0.5 + (point.x - 0.5) * Math.min(1, 1 / cropToPreview)) * cropRegion.width());
            // With cropToPreview 0.75, a point at y = 1 lands at 0.875 of the crop height.
            int y = cropRegion.top + (int) ((0.5 + (point.y - 0.5) * Math.min(1, cropToPreview)) * cropRegion.height());
            Rect region = new Rect(x - half, y - half, x + half, y + half);
            // Squares near the edge are clipped to the crop, so they may be smaller than 2 × half.
            region.intersect(cropRegion);
            regions.add(new MeteringRectangle(region, MeteringRectangle.METERING_WEIGHT_MAX));
        }
        return regions;
    }

    public void triggerAf(boolean overrideAeMode) {
        // Only sets START on the camera control; nothing is submitted here.
        cameraControl.afTrigger = CaptureRequest.CONTROL_AF_TRIGGER_START;
    }
}
