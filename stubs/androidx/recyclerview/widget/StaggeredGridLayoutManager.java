// Stand-in for RecyclerView's StaggeredGridLayoutManager: D0() checks for gaps in its spans, kept as a count.
package androidx.recyclerview.widget;

public class StaggeredGridLayoutManager {
    public int gapChecks;

    public boolean D0() {
        gapChecks++;
        return false;
    }
}
