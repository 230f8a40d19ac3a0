// Stand-in for React Native's Arguments: makes the maps sent to JS.
package com.facebook.react.bridge;

public final class Arguments {
    public static WritableMap createMap() {
        return new WritableNativeMap();
    }
}
