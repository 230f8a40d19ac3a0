package video;

import encoder.EncoderImpl;

/**
 * A video encoder being set up for a surface request.
 */
public class VideoEncoderSession {
    public Object encoderFactory;
    public Object executor;
    public Object sequentialExecutor;
    public EncoderImpl videoEncoder;
}
