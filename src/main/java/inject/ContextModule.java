package inject;

import android.content.Context;

/** Provides the application context to what is injected. */
public final class ContextModule {
    /**
     * The context handed to what is injected, fixed at construction.
     */
    public final Context context;

    public ContextModule(Context context) {
        this.context = context;
    }
}
