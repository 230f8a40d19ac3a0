// Stand-in for react-native-orientation-locker's native module.
package org.wonday.orientation;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

/**
 * Lacks the real module's orientation lock methods, such as lockToPortrait.
 */
public class OrientationModule extends ReactContextBaseJavaModule {
    public OrientationModule(ReactApplicationContext context) {
        super(context);
    }
}
