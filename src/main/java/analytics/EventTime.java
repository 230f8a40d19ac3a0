package analytics;

/**
 * When a playback event happened.
 */
public class EventTime {
}
