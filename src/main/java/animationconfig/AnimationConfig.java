package animationconfig;

/**
 * The bounds an inset animation moves between.
 */
public class AnimationConfig {
}
