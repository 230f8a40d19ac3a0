// Stand-in for react-native-get-random-values' native module.
package org.linusu;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

/**
 * Has no getRandomBase64, unlike the real module, which returns random bytes as Base64.
 */
public class RNGetRandomValuesModule extends ReactContextBaseJavaModule {
    public RNGetRandomValuesModule(ReactApplicationContext context) {
        super(context);
    }
}
