/*
 * Public, mutable encoder settings; profile starts at -1, which Builder.resolve treats as no codec
 * profile to pass on.
 */
package encoder;

import android.util.Size;

/**
 * Settings of an encoder.
 */
public class EncoderConfig implements Cloneable {
    public String mimeType;
    public int profile = -1;
    public Object inputTimebase;
    public Size resolution;
    public int colorFormat;
    public Object dataSpace;
    public int frameRate;
    public int captureFrameRate;
    public int iFrameInterval;
    public int bitrate;
}
