package autoscroll;

/** The auto-scroll speed over time: it ramps up to half after start, and from stopValue to full after stop. */
public final class ClampedScroller {
    public long rampUpDuration = 500;
    public long rampDownDuration = 500;
    public long startTime;
    /**
     * Negative means not stopped; valueAt treats any negative stopTime that way.
     */
    public long stopTime = -1;
    public long lastTime;
    public float stopValue;
    public float velocity;

    public float valueAt(long now) {
        if (now < startTime) {
            return 0f;
        }
        if (stopTime < 0 || now < stopTime) {
            // Example: 250 ms into a 500 ms ramp gives 0.25, and the value never goes above 0.5
            // before stop.
            return 0.5f * Math.min(1f, (now - startTime) / (float) rampUpDuration);
        }
        // At stopTime the value is 1 - stopValue (0.6 for a stopValue of 0.4), and it reaches 1
        // after rampDownDuration ms.
        return 1 - stopValue + stopValue * Math.min(1f, (now - stopTime) / (float) rampDownDuration);
    }
}
