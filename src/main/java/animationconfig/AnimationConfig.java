package animationconfig;

/**
 * The bounds an inset animation moves between.
 */
public class AnimationConfig {
    public final int lowerBound;
    public final int upperBound;

    public AnimationConfig(int lowerBound, int upperBound) {
        this.lowerBound = lowerBound;
        this.upperBound = upperBound;
    }
}
