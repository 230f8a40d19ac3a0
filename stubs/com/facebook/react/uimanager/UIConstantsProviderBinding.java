// Stand-in for React Native's UIConstantsProviderBinding: the providers of UI constants.
package com.facebook.react.uimanager;

import com.facebook.react.bridge.NativeMap;

public class UIConstantsProviderBinding {
    public interface DefaultEventTypesProvider {
        NativeMap getDefaultEventTypes();
    }
}
