package camera;

/** Takes an image or an image event. */
public interface ImageConsumer {
    void consume(Object image);
}
