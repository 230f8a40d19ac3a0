/*
 * Immutable record of one track: its renderer, its group and its index inside that group, the
 * selection parameters, the renderer's format-support level, and its language and label, all set
 * once in the constructor.
 */
package tracks;

import common.TrackGroup;

/**
 * One track of a group, as a renderer supports it.
 */
public final class TrackInfo {
    public final int rendererIndex;
    public final TrackGroup trackGroup;
    /**
     * Position of this track inside trackGroup.
     */
    public final int trackIndex;
    public final TrackSelectorParameters parameters;
    public final int formatSupport;
    public final String language;
    public final String label;

    public TrackInfo(int rendererIndex, TrackGroup trackGroup, int trackIndex, TrackSelectorParameters parameters, int formatSupport, String language, String label) {
        this.rendererIndex = rendererIndex;
        this.trackGroup = trackGroup;
        this.trackIndex = trackIndex;
        this.parameters = parameters;
        this.formatSupport = formatSupport;
        this.language = language;
        this.label = label;
    }
}
