// Stand-in for RecyclerView under its obfuscated members: item animator l0, recycler y, h() marks a view animating, W() posts the animation runner.
package androidx.recyclerview.widget;

import java.util.ArrayList;
import java.util.List;

import recycler.ItemAnimator;
import recycler.ViewHolder;

public class RecyclerView {
    public static class Recycler {
        public final List<ViewHolder> scrap = new ArrayList<>();

        /**
         * The real unscrapView also clears the holder's scrap container.
         */
        public void unscrapView(ViewHolder holder) {
            scrap.remove(holder);
        }
    }

    public ItemAnimator l0;
    public final Recycler y = new Recycler();
    public final List<ViewHolder> animatingViews = new ArrayList<>();
    public int animationRunnerPosts;

    public void h(ViewHolder holder) {
        animatingViews.add(holder);
    }

    public void W() {
        animationRunnerPosts++;
    }
}
