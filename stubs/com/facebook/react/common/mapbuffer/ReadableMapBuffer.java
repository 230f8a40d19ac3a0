// Stand-in for React Native's ReadableMapBuffer: z is its companion, read before entries are.
package com.facebook.react.common.mapbuffer;

public class ReadableMapBuffer {
    public static final ReadableMapBuffer z = new ReadableMapBuffer();
}
