/*
 * Pairs a window callback with the menu it fills; getMenu hands back the same menu that was given
 * at construction.
 */
package appbar;

import android.view.Menu;
import android.view.Window;

/** A toolbar's menu, filled by its window's callback. */
public final class ToolbarActionHost {
    public final Window.Callback windowCallback;
    private final Menu menu;

    public ToolbarActionHost(Window.Callback windowCallback, Menu menu) {
        this.windowCallback = windowCallback;
        this.menu = menu;
    }

    public Menu getMenu() {
        return menu;
    }
}
