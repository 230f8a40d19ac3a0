package viewcompat;

import android.view.Window;
import common.Wrapper;

/** Controls a window's insets on API 35 and later. */
public class Api35InsetsController extends Api30InsetsController {
    /**
     * Passes both arguments up through Api30InsetsController to LegacyInsetsController.
     */
    public Api35InsetsController(Window window, Wrapper view) {
        super(window, view);
    }
}
