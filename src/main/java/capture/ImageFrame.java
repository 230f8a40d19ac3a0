package capture;

/** A frame handed to an image listener. */
public final class ImageFrame {
}
