// Stand-in for React Native's Arguments: makes maps for JS.
package com.facebook.react.bridge;

public class Arguments {
    public static WritableMap createMap() {
        return new WritableNativeMap();
    }

    public static WritableArray createArray() {
        return new WritableNativeArray();
    }

    public static NativeMap makeNativeMap(java.util.Map<String, Object> map) {
        WritableNativeMap nativeMap = new WritableNativeMap();
        // Nested values stay unconverted, unlike React Native.
        nativeMap.putAll(map);
        return nativeMap;
    }
}
