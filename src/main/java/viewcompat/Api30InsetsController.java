package viewcompat;

import android.view.Window;
import common.Wrapper;

/** Controls a window's insets on API 30 and later. */
public class Api30InsetsController extends LegacyInsetsController {
    /**
     * Has no behaviour of its own; it passes both arguments to LegacyInsetsController.
     */
    public Api30InsetsController(Window window, Wrapper view) {
        super(window, view);
    }
}
