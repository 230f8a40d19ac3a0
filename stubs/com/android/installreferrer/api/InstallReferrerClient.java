// Stand-in for the app store's install referrer client: it answers as a store with no referrer would, unless a test sets one.
package com.android.installreferrer.api;

public class InstallReferrerClient {
    public static String storeReferrer;
    public boolean connected;

    public void startConnection(InstallReferrerStateListener listener) {
        connected = true;
        // Answers at once on the caller's thread; the real client answers asynchronously.
        listener.onInstallReferrerSetupFinished(0);
    }

    public ReferrerDetails getInstallReferrer() {
        return new ReferrerDetails(storeReferrer);
    }

    public void endConnection() {
        connected = false;
    }
}
