package mediacommon;

/**
 * The playback speed and pitch.
 */
public class PlaybackParameters {
}
