package mediacommon;

/**
 * The player's audio attributes.
 */
public class PlayerAttributes {
}
