// Stand-in for Fresco's ImageRequest: the image's source address.
package com.facebook.imagepipeline.request;

import android.net.Uri;

public class ImageRequest {
    private final Uri mSourceUri;

    public ImageRequest(Uri uri) {
        mSourceUri = uri;
    }

    public Uri getSourceUri() {
        return mSourceUri;
    }
}
