package paging;

import camera.internal.PositionListener;

// A pager's current position among its count of pages, and who hears of changes.
public final class PagerState {
    /**
     * Changed by assignment, while count and listener stay fixed.
     */
    public int current;
    public final int count;
    private final PositionListener listener;

    public PagerState(int current, int count, PositionListener listener) {
        this.current = current;
        this.count = count;
        this.listener = listener;
    }

    public PositionListener getListener() {
        return listener;
    }
}
