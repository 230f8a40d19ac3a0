package widgets;

import android.content.Context;
import android.view.View;

/** A view whose drawable state is refreshed by a posted task. */
public class TintableView extends View {
    /**
     * Non-null while a refresh is pending; running the refresh sets it back to null.
     */
    public Object refreshTask;

    public TintableView(Context context) {
        super(context);
    }

    /**
     * Adds nothing to the view's own refresh of its drawable state.
     */
    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
    }
}
