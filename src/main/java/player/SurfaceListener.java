package player;

/** Hands a host's surface on to its player. */
public class SurfaceListener {
    public final PlayerImpl player;

    /**
     * Fixed at construction; surfaces go to this one player.
     */
    public SurfaceListener(PlayerImpl player) {
        this.player = player;
    }
}
