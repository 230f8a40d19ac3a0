package scroll;

/** The kinds of scroll event a scroll view sends. */
public enum ScrollEventType {
    /**
     * ordinal() follows declaration order, so reordering changes each constant's ordinal.
     */
    SCROLL, BEGIN_DRAG, END_DRAG, MOMENTUM_BEGIN, MOMENTUM_END
}
