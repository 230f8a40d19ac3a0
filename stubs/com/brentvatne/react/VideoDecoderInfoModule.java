// Stand-in for react-native-video's decoder info module.
package com.brentvatne.react;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

/**
 * This stub offers no decoder queries, unlike react-native-video's module.
 */
public class VideoDecoderInfoModule extends ReactContextBaseJavaModule {
    public VideoDecoderInfoModule(ReactApplicationContext context) {
        super(context);
    }
}
