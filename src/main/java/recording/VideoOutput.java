package recording;

import android.view.Surface;

/** A video output: the sink of the surface that frames are drawn to. */
public class VideoOutput {
    public final SurfaceSink surfaceSink = new SurfaceSink();

    /** Takes the surface in use. */
    public static class SurfaceSink {
        public Surface surface;

        /**
         * Replaces the surface in use; null clears it.
         */
        public void updateSurface(Surface surface) {
            this.surface = surface;
        }
    }
}
