package recycler;

import android.view.View;

/** A layout's children with their decorations, and the parent's inner edges. */
public interface DecoratedLayout {
    /**
     * Left edge of the view, including its decoration insets.
     */
    int getDecoratedLeft(View view);

    int getDecoratedRight(View view);

    /**
     * Inner edges lie inside the parent's padding, not at its bounds.
     */
    int getParentStart();

    int getParentEnd();

    View getChildAt(int index);
}
