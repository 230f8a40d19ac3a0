package tracks;

import collect.ImmutableList;
import common.TrackGroup;

/**
 * Describes the tracks of a group.
 */
public interface TrackInfoFactory {
    /**
     * Builds the descriptions for one renderer and one track group per call.
     */
    ImmutableList createTrackInfos(int rendererIndex, TrackGroup trackGroup, int[] formatSupport);
}
