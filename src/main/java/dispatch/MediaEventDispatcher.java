package dispatch;

/**
 * Sends a media source's events for one window.
 */
public class MediaEventDispatcher {
    public int windowIndex;
    /**
     * Both fields are mutable, so one dispatcher can be pointed at another window or period.
     */
    public media.MediaPeriodId mediaPeriodId;
}
