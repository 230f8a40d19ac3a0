// Stand-in for React Native's UIManagerModule (the host's UI manager): its UI implementation.
package com.facebook.react.uimanager;

public class UIManagerModule {
    public final Object uiImplementation = new Object();

    public Object getUIImplementation() {
        return uiImplementation;
    }
}
