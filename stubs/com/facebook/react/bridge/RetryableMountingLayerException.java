// Stand-in for React Native's RetryableMountingLayerException: a mount failure that may pass on retry.
package com.facebook.react.bridge;

public class RetryableMountingLayerException extends RuntimeException {
    public RetryableMountingLayerException(String message) {
        super(message);
    }
}
