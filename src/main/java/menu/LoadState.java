package menu;

import android.content.Context;

import com.android.internal.view.menu.MenuBuilder;

/** A menu whose change notices can be held back while it is rebuilt. */
public final class LoadState extends MenuBuilder {
    public LoadState(Context context) {
        super(context);
    }

    /**
     * Changes made before startDispatchingChanges are held back, so always call the two in pairs.
     */
    public void stopDispatchingChanges() {
        stopDispatchingItemsChanged();
    }

    /**
     * Notices resume, and changes made while held back are sent.
     */
    public void startDispatchingChanges() {
        startDispatchingItemsChanged();
    }
}
