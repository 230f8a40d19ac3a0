package paging;

// A pager: the size of a page and its state.
public final class PagerView {
    public final int pageSize;
    public final PagerState state;

    public PagerView(int pageSize, PagerState state) {
        this.pageSize = pageSize;
        this.state = state;
    }
}
