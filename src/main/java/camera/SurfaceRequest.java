/*
 * Records a camera's surface request and its answer: provideSurface stores the surface with its
 * executor and release listener, and isServiced is true once a non-null surface has been given.
 */
package camera;

import android.util.Range;
import android.util.Size;
import android.view.Surface;

import java.util.concurrent.Executor;

/**
 * A camera's request for a surface of a given size; whoever answers provides it.
 */
public class SurfaceRequest {
    public Size resolution;
    public int sessionType;
    public boolean forThumbnail;
    public Surface surface;
    public Executor executor;
    public Object releaseListener;
    public Object infoListener;
    public cameracore.DynamicRange dynamicRange;
    public Range<Integer> frameRateRange;

    public void provideSurface(Surface surface, Executor executor, Object releaseListener) {
        this.surface = surface;
        this.executor = executor;
        this.releaseListener = releaseListener;
    }

    public void setInfoListener(Executor executor, Object infoListener) {
        // Only the listener is kept; the executor passed here is not stored, so executor stays
        // whatever provideSurface set.
        this.infoListener = infoListener;
    }

    public boolean isServiced() {
        return surface != null;
    }
}
