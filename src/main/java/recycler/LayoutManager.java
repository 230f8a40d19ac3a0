/*
 * Answers layout queries by forwarding each one to the host ViewGroup it wraps, so padding, width
 * and children are read live from the host rather than cached.
 */
package recycler;

import android.view.View;
import android.view.ViewGroup;

/** Lays out a list's item views inside its host view. */
public class LayoutManager {
    private final ViewGroup host;

    public LayoutManager(ViewGroup host) {
        this.host = host;
    }

    public int getPaddingLeft() {
        return host.getPaddingLeft();
    }

    public int getPaddingRight() {
        return host.getPaddingRight();
    }

    public int getWidth() {
        return host.getWidth();
    }

    public View getChildAt(int index) {
        return host.getChildAt(index);
    }
}
