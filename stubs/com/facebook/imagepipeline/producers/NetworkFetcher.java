// Stand-in for Fresco's NetworkFetcher: its Callback takes a fetched body or the failure, and onCancellation().
package com.facebook.imagepipeline.producers;

import java.io.InputStream;

public class NetworkFetcher {
    public abstract static class Callback {
        public boolean cancelled;

        public abstract void onResponse(InputStream response, int responseLength);

        public abstract void onFailure(Throwable throwable);

        public void onCancellation() {
            cancelled = true;
        }
    }
}
