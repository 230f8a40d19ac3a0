// Stand-in for Fresco's ProducerContext (obfuscated): the request being produced.
package com.facebook.imagepipeline.producers;

import com.facebook.imagepipeline.request.ImageRequest;

public class d_2 {
    public final ImageRequest a;

    public d_2(ImageRequest request) {
        a = request;
    }
}
