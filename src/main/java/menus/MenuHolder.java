package menus;

/**
 * A menu shown in the cascading popup.
 */
public class MenuHolder {
    /**
     * Fixed for the holder's life.
     */
    public final LoadState menu;

    public MenuHolder(LoadState menu) {
        this.menu = menu;
    }
}
