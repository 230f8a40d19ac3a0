package media;

/**
 * Hears of a media source's loads.
 */
public interface MediaSourceEventListener {
    /**
     * Told what a load brought in, for a window and a period.
     */
    void onMediaLoadData(int windowIndex, MediaPeriodId mediaPeriodId, MediaLoadData mediaLoadData);
}
