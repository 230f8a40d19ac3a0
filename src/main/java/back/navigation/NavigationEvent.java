package back.navigation;

/**
 * Describes the state of a back navigation gesture.
 */
public final class NavigationEvent {

    /**
     * X location of the touch point.
     */
    public final float touchX;

    /**
     * Y location of the touch point.
     */
    public final float touchY;

    /**
     * How far the gesture has progressed.
     */
    public final float progress;

    /**
     * Edge the swipe started from.
     */
    public final int swipeEdge;

    /**
     * Frame time of the event in milliseconds.
     */
    public final long frameTimeMillis;

    /**
     * Creates a new navigation event with the specified attributes.
     *
     * @param progress        How far the gesture has progressed.
     * @param touchX          X location of the touch point.
     * @param touchY          Y location of the touch point.
     * @param swipeEdge       Indicates which edge the swipe starts from.
     * @param frameTimeMillis Frame time of the event in milliseconds.
     */
    public NavigationEvent(float progress, float touchX, float touchY,
            int swipeEdge, long frameTimeMillis) {

        // Fields are stored as given; no range checks, so progress and coordinates may be any
        // float, including NaN.
        this.touchX = touchX;
        this.touchY = touchY;
        this.progress = progress;
        this.swipeEdge = swipeEdge;

        this.frameTimeMillis = frameTimeMillis;
    }

    /**
     * Lists every field, so two events differing only in frame time print differently.
     */
    @Override
    public final String toString() {
        return "NavigationEvent(touchX=" + this.touchX + ", touchY=" + this.touchY
                + ", progress=" + this.progress + ", swipeEdge=" + this.swipeEdge
                + ", frameTimeMillis=" + this.frameTimeMillis + ")";
    }

    /**
     * Compares floats with ==, so an event holding NaN is never equal to a copy of itself, while
     * 0.0 and -0.0 compare equal.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof NavigationEvent)) {
            return false;
        } else {
            NavigationEvent event = (NavigationEvent) other;
            return this.touchX == event.touchX
                    && this.touchY == event.touchY
                    && this.progress == event.progress
                    && this.swipeEdge == event.swipeEdge && this.frameTimeMillis == event.frameTimeMillis;
        }
    }

    /**
     * Each step multiplies by 31 before adding the next field hash; e.g. hashes 1 and 2 give
     * 1*31+2 = 33 before the third field.
     */
    public final int hashCode() {
        int result = Float.hashCode(this.touchX);
        result = (result * 31 + Float.hashCode(this.touchY)) * 31 + Float.hashCode(this.progress);
        result = (result * 31 + Integer.hashCode(this.swipeEdge)) * 31 + Long.hashCode(this.frameTimeMillis);
        return result;
    }
}
