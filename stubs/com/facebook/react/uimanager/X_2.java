// Stand-in for React Native's default event types (obfuscated): a bubbling and a direct event-type map.
package com.facebook.react.uimanager;

import java.util.HashMap;
import java.util.Map;

public class X_2 {
    public static final Map<String, Object> a = new HashMap<>();
    public static final Map<String, Object> b = new HashMap<>();
}
