package loaderrors;

/** The fallbacks there are for a failed load: locations and tracks, and how many of each are excluded. */
public final class LoadErrorInfo {
    public final int locations;
    public final int excludedLocations;
    /**
     * tracks minus excludedTracks is how many tracks are still usable; the policy reads only these
     * two fields.
     */
    public final int tracks;
    public final int excludedTracks;

    public LoadErrorInfo(int locations, int excludedLocations, int tracks, int excludedTracks) {
        this.locations = locations;
        this.excludedLocations = excludedLocations;
        this.tracks = tracks;
        this.excludedTracks = excludedTracks;
    }
}
