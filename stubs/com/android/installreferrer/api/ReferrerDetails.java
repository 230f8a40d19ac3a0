// Stand-in for the app store's install referrer details.
package com.android.installreferrer.api;

public class ReferrerDetails {
    private final String referrer;

    public ReferrerDetails(String referrer) {
        this.referrer = referrer;
    }

    public String getInstallReferrer() {
        return referrer;
    }
}
