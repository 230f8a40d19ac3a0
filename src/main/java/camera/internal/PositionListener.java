package camera.internal;

/** Told when a pager's position changes. */
public interface PositionListener {
    /**
     * Only the new position is passed; no old value comes with it.
     */
    void onPositionChanged(int position);
}
