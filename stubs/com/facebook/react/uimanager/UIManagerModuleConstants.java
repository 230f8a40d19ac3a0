// Stand-in for React Native's UIManagerModuleConstants: the default bubbling and direct event-type maps.
package com.facebook.react.uimanager;

import java.util.HashMap;
import java.util.Map;

public class UIManagerModuleConstants {
    public static final Map<String, Object> bubblingEventTypeConstants = new HashMap<>();
    public static final Map<String, Object> directEventTypeConstants = new HashMap<>();
}
