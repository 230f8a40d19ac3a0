// Stand-in for React Native's WritableNativeMap, held in a Java map instead of native memory.
package com.facebook.react.bridge;

public class WritableNativeMap extends NativeMap implements WritableMap {
    @Override
    public boolean hasKey(String name) {
        return containsKey(name);
    }

    @Override
    public ReadableType getType(String name) {
        Object value = get(name);
        return value == null ? ReadableType.Null : value instanceof String ? ReadableType.String
                : value instanceof Number ? ReadableType.Number : value instanceof Boolean ? ReadableType.Boolean
                : value instanceof ReadableArray ? ReadableType.Array : ReadableType.Map;
    }

    @Override
    public String getString(String name) {
        return (String) get(name);
    }

    @Override
    public int getInt(String name) {
        // A value stored by putDouble throws ClassCastException here, while React Native returns
        // it cut to an int.
        return (Integer) get(name);
    }

    @Override
    public void putString(String key, String value) {
        put(key, value);
    }

    @Override
    public void putInt(String key, int value) {
        put(key, value);
    }

    @Override
    public void putDouble(String key, double value) {
        put(key, value);
    }

    @Override
    public void putBoolean(String key, boolean value) {
        put(key, value);
    }

    @Override
    public void putMap(String key, ReadableMap value) {
        put(key, value);
    }

    @Override
    public void putArray(String key, ReadableArray value) {
        put(key, value);
    }
}
