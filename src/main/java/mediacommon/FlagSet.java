package mediacommon;

/**
 * A set of event flags.
 */
public class FlagSet {
}
