package gifviews;

import search.SearchSheet;

/** The GIF grid, with the search bar above it. */
public final class WaterfallView {
    public final SearchSheet searchBar;

    public WaterfallView(SearchSheet searchBar) {
        // Set once; the view never swaps its search bar.
        this.searchBar = searchBar;
    }
}
