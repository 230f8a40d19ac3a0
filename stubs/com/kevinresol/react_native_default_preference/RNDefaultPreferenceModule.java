// Stand-in for react-native-default-preference's native module.
package com.kevinresol.react_native_default_preference;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

/**
 * No JS methods, unlike the library.
 */
public class RNDefaultPreferenceModule extends ReactContextBaseJavaModule {
    public RNDefaultPreferenceModule(ReactApplicationContext context) {
        super(context);
    }
}
