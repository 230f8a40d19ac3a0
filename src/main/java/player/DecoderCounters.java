package player;

/**
 * Counts of a decoder's work.
 */
public class DecoderCounters {
}
