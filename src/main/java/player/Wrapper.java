package player;

/** Wraps a player for its owner, whose listener gets the player's reports. */
public class Wrapper {
    public static class Owner {
        /**
         * Receives the player's reports; null until assigned.
         */
        public Object listener;
    }

    public final Owner owner = new Owner();
}
