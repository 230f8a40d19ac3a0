// Stand-in for React Native's Arguments: makes maps to send to JS.
package com.facebook.react.bridge;

public class Arguments {
    public static WritableMap createMap() {
        return new WritableNativeMap();
    }
}
