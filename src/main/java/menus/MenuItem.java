package menus;

/**
 * One item of a menu, perhaps holding a sub menu.
 */
public class MenuItem {
    public final boolean enabled;
    /**
     * Null when the item has no sub menu; hasSubMenu tests exactly this.
     */
    public final LoadState subMenu;

    public MenuItem(boolean enabled, LoadState subMenu) {
        this.enabled = enabled;
        this.subMenu = subMenu;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean hasSubMenu() {
        return subMenu != null;
    }
}
