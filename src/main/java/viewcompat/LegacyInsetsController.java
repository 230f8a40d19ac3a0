package viewcompat;

import android.view.Window;
import common.Wrapper;

/** Controls a window's insets before API 30. */
public class LegacyInsetsController {
    public final Window window;

    /**
     * The window is fixed at construction, so each controller serves exactly one window.
     */
    public LegacyInsetsController(Window window, Wrapper view) {
        this.window = window;
    }
}
