// Stand-in for React Native's NativeMap, held in a Java map instead of native memory.
package com.facebook.react.bridge;

import java.util.HashMap;

public class NativeMap extends HashMap<String, Object> {
}
