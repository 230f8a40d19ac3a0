// Stand-in for Fresco's ImageRequest: the image's source address.
package com.facebook.imagepipeline.request;

import android.net.Uri;

public class ImageRequest {
    public final Uri b;

    public ImageRequest(Uri uri) {
        b = uri;
    }
}
