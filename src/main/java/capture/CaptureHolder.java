package capture;

import java.util.HashSet;

import camera.CaptureListener;

/** The listeners waiting for capture results. */
public final class CaptureHolder {
    public final HashSet<CaptureListener> listeners = new HashSet<>();
}
