// Stand-in for react-native-splash-view's native module.
package com.splashview;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

public class SplashViewModuleNew extends ReactContextBaseJavaModule {
    public SplashViewModuleNew(ReactApplicationContext context) {
        super(context);
    }
}
