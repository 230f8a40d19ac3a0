// Stand-in for React Native's ReactContextBaseJavaModule: a native module made for one React context, named by its class.
package com.facebook.react.bridge;

public abstract class ReactContextBaseJavaModule implements NativeModule {
    /**
     * The context is dropped; React Native's module keeps it for getReactApplicationContext().
     */
    public ReactContextBaseJavaModule(ReactApplicationContext context) {
    }

    @Override
    public String getName() {
        return getClass().getSimpleName();
    }
}
