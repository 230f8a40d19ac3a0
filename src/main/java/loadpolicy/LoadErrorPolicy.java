package loadpolicy;

import app.shared.ResourceHolder;
import loaderrors.LoadErrorAction;
import loaderrors.LoadErrorInfo;

/** Chooses how a failed load falls back: another track is tried while one is left, else none. */
public final class LoadErrorPolicy {
    public static final int FALLBACK_TRACK = 2;
    public static final long TRACK_EXCLUSION_MS = 60_000;

    public static LoadErrorAction selectFallback(LoadErrorInfo info, ResourceHolder loadInfo) {
        // Needs at least two usable tracks, the failing one and another to switch to. Example: 3
        // tracks with 2 excluded leaves 1, so there is no fallback.
        if (info.tracks - info.excludedTracks > 1) {
            return new LoadErrorAction(FALLBACK_TRACK, TRACK_EXCLUSION_MS);
        }
        // Null means there is no fallback.
        return null;
    }
}
