// Stand-in for React Native's DevLoadingModule (the dev loading view is the host's): b(...) hides the view.
package com.facebook.react.modules.devloading;

public class DevLoadingModule {
    public boolean shown = true;

    public static void b(DevLoadingModule module) {
        module.shown = false;
    }
}
