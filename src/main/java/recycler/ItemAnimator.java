/*
 * Collects view holders to animate in three pending lists.
 */
package recycler;

import java.util.ArrayList;
import java.util.List;

/** Queues item additions, removals and moves until the list runs its animations. */
public class ItemAnimator {
    public final List<ViewHolder> pendingAdditions = new ArrayList<>();
    public final List<ViewHolder> pendingRemovals = new ArrayList<>();
    public final List<ViewHolder> pendingMoves = new ArrayList<>();

    public void resetAnimation(ViewHolder holder) {
        holder.itemView.animate().cancel();
        // List removal drops only the first match, so a holder queued twice stays in the list
        // once.
        pendingAdditions.remove(holder);
        pendingRemovals.remove(holder);
        pendingMoves.remove(holder);
    }

    public boolean animateMove(ViewHolder holder, int fromX, int fromY, int toX, int toY) {
        if (fromX == toX && fromY == toY) {
            return false;
        }
        // The view is offset back to its old place: moving from (10, 20) to (30, 20) sets
        // translation x to -20 and y to 0.
        holder.itemView.setTranslationX(fromX - toX);
        holder.itemView.setTranslationY(fromY - toY);
        pendingMoves.add(holder);
        return true;
    }
}
