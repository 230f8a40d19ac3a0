package builders;

import encoder.EncoderConfig;

/** An encoder config being changed; build() gives the finished copy. */
public class Copy extends EncoderConfig {
    public EncoderConfig build() {
        try {
            return (EncoderConfig) clone();
        } catch (CloneNotSupportedException e) {
            // clone() throws this only for a class that is not Cloneable.
            throw new AssertionError(e);
        }
    }
}
