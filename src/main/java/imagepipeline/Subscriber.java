package imagepipeline;

/** Subscribes to an image pipeline's results. */
public interface Subscriber {
}
