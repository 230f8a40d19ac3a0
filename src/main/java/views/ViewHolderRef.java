/*
 * Keeps a view only weakly reachable, so this holder never stops the view being collected, and
 * get() may return null.
 */
package views;

import android.view.View;

import java.lang.ref.WeakReference;

/** Holds a view weakly. */
public final class ViewHolderRef {
    public final WeakReference<View> view;

    public ViewHolderRef(View view) {
        this.view = new WeakReference<>(view);
    }
}
