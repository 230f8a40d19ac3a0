// Stand-in for Fresco's HttpUrlConnectionNetworkFetcher: opens image connections; its fetch state holds one fetch's context and times.
package com.facebook.imagepipeline.producers;

import android.net.Uri;

import com.facebook.common.time.Clock;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpUrlConnectionNetworkFetcher {
    /**
     * Wall-clock milliseconds here; Fresco's fetcher uses a monotonic clock counted from boot.
     */
    public final Clock mMonotonicClock = System::currentTimeMillis;

    // Opens the address, following up to maxRedirects redirects; a failed status throws.
    public HttpURLConnection downloadFrom(Uri uri, int maxRedirects) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(uri.toString()).openConnection();
        int status = connection.getResponseCode();
        if (status >= 200 && status < 300) {
            return connection;
        }
        String location = connection.getHeaderField("Location");
        connection.disconnect();
        if (status >= 300 && status < 400 && location != null && maxRedirects > 0) {
            return downloadFrom(Uri.parse(location), maxRedirects - 1);
        }
        throw new IOException("Image URL " + uri + " returned HTTP code " + status);
    }

    public static class HttpUrlConnectionNetworkFetchState {
        private final BaseProducerContext mContext;
        // When the response arrived.
        public long responseTime;

        public HttpUrlConnectionNetworkFetchState(BaseProducerContext context) {
            mContext = context;
        }

        public BaseProducerContext getContext() {
            return mContext;
        }
    }
}
