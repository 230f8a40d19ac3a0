// Stand-in for React Native's BlobModule (a host module, not rebuilt).
package com.facebook.react.modules.blob;

public class BlobModule {
    public boolean collectorInstalled;
}
