// Stand-in for Fresco's NetworkFetcher.Callback (obfuscated): takes a fetched body or the failure.
package com.facebook.imagepipeline.producers;

import java.io.InputStream;

public interface M_2 {
    void c(InputStream response, int length);

    void b(Throwable error);
}
