package frames;

/** A captured frame's output buffer. */
public final class FrameOutput {
}
