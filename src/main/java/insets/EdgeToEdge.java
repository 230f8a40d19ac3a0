package insets;

import android.view.Window;

/** Lets a window's content draw behind the system bars. */
public final class EdgeToEdge {
    public static void enable(Window window) {
        // With false, the app has to apply the system bar insets itself. This call needs API 30 or
        // later.
        window.setDecorFitsSystemWindows(false);
    }
}
