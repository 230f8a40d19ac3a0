package actions;

import android.view.View;

/** An action performed on a view. */
public interface ViewAction {
    boolean perform(View view);
}
