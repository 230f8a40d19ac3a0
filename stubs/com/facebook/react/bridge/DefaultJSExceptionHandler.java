// Stand-in for React Native's default handler of JS exceptions: it rethrows them.
package com.facebook.react.bridge;

public class DefaultJSExceptionHandler {
    public void handleException(Exception e) {
        throw e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
    }
}
