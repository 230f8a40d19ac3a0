// Stand-in for React Native's BlobCollector, whose a() installs the blob collector into the JS runtime (a host, not rebuilt): it marks the module.
package com.facebook.react.modules.blob;

import com.facebook.react.bridge.ReactApplicationContext;

public final class BlobCollector {
    public static void a(ReactApplicationContext context, BlobModule module) {
        module.collectorInstalled = true;
    }
}
