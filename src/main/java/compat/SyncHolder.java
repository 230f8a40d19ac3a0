package compat;

import android.window.SurfaceSyncGroup;

/** Holds the sync group of a surface change. */
public class SyncHolder {
    /**
     * Null until set.
     */
    public SurfaceSyncGroup syncGroup;
}
