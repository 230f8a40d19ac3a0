// Stand-in for Fresco's HttpUrlConnectionNetworkFetchState (obfuscated): one fetch's context and times.
package com.facebook.imagepipeline.producers;

public class w_2 {
    public final Object b;
    // When the response arrived.
    public long g;

    public w_2(d_2 context) {
        b = context;
    }
}
