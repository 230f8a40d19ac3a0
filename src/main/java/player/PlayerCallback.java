package player;

/** The player's callback; its owner holds the player. */
public class PlayerCallback {
    public static class Owner {
        /**
         * Null until assigned; the callback reaches the player through it.
         */
        public PlayerImpl player;
    }

    public final Owner owner = new Owner();
}
