package capture;

/** An image event handed to a consumer. */
public final class ImageEvent {
}
