package drag;

import android.view.View;

/** Tracks the drag state of a view being dragged or settling; state 2 is settling. */
public class DragHelper {
    public final int edgeSize;
    public int dragState;

    public DragHelper(int edgeSize) {
        this.edgeSize = edgeSize;
    }

    public void setDragState(int state) {
        dragState = state;
    }

    public boolean isSettling() {
        return dragState == 2;
    }

    /**
     * Moves the child straight to left and top in one step, with no animation, and dragState is
     * left unchanged.
     */
    public void smoothSlideViewTo(View child, int left, int top) {
        child.offsetLeftAndRight(left - child.getLeft());
        child.offsetTopAndBottom(top - child.getTop());
    }
}
