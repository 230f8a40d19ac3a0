package accessibility;

import pager.PagerView;

/** Accessibility actions of a pager view. */
public class PagerAccessibility {
    /**
     * The pager whose actions these are; fixed once constructed.
     */
    public final PagerView pager;

    public PagerAccessibility(PagerView pager) {
        this.pager = pager;
    }
}
