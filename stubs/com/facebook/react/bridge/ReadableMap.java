// Stand-in for React Native's ReadableMap: a map read from JS.
package com.facebook.react.bridge;

public interface ReadableMap {
    boolean hasKey(String name);

    ReadableType getType(String name);

    String getString(String name);

    int getInt(String name);
}
