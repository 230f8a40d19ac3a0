package recycler;

import android.view.View;

/** An item view of a list, and its state in the list. */
public class ViewHolder {
    public final View itemView;
    /**
     * Holders start recyclable until setIsRecyclable turns that off.
     */
    public boolean recyclable = true;
    /**
     * False until the holder is marked removed.
     */
    public boolean removed;

    public ViewHolder(View itemView) {
        this.itemView = itemView;
    }

    public void setIsRecyclable(boolean recyclable) {
        this.recyclable = recyclable;
    }

    public boolean isRemoved() {
        return removed;
    }
}
