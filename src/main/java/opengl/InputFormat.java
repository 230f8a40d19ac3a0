package opengl;

/**
 * The pixel format of the frames a renderer reads.
 */
public enum InputFormat {
    UNKNOWN,
    DEFAULT,
    YUV
}
