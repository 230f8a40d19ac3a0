package accessibility;

import android.view.View;

/** An accessibility action on a view; true when it was handled. */
public interface ViewCommand {
    /**
     * Returns false when the action did not apply to the view.
     */
    boolean perform(View view);
}
