package menus;

/**
 * A menu's items and whether it is open.
 */
public class LoadState {
    public boolean open;

    public void close(boolean allMenusAreClosing) {
        open = false;
    }

    // Performs an item's action; an item with a sub menu opens it.
    public boolean performItemAction(MenuItem item, Object presenter, int flags) {
        // Only the sub menu is opened; this menu's own open flag is left as it is.
        if (item.hasSubMenu()) {
            item.subMenu.open = true;
        }
        // True only when a sub menu was opened.
        return item.hasSubMenu();
    }
}
