// Stand-in for react-native-performance's native module.
package com.oblador.performance;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

public class PerformanceModule extends ReactContextBaseJavaModule {
    public PerformanceModule(ReactApplicationContext context) {
        super(context);
    }
}
