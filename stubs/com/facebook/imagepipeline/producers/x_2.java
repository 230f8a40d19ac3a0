// Stand-in for Fresco's HttpUrlConnectionNetworkFetcher (obfuscated): opens image connections.
package com.facebook.imagepipeline.producers;

import android.net.Uri;

import com.facebook.common.time.Clock;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class x_2 {
    public final Clock d = System::currentTimeMillis;

    // Opens the address, following up to maxRedirects redirects; a failed status throws.
    public HttpURLConnection B(Uri uri, int maxRedirects) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(uri.toString()).openConnection();
        int status = connection.getResponseCode();
        if (status >= 200 && status < 300) {
            return connection;
        }
        String location = connection.getHeaderField("Location");
        connection.disconnect();
        if (status >= 300 && status < 400 && location != null && maxRedirects > 0) {
            return B(Uri.parse(location), maxRedirects - 1);
        }
        throw new IOException("Image URL " + uri + " returned HTTP code " + status);
    }
}
