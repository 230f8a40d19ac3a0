package mediacommon;

/**
 * The commands the player accepts.
 */
public class PlayerCommands {
}
