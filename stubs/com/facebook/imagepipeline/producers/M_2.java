// Stand-in for Fresco's M_2 (obfuscated), which plays two roles: NetworkFetcher.Callback (takes a fetched body or the failure, a() on cancellation) and a producer context whose b holds its queued pairs.
package com.facebook.imagepipeline.producers;

import java.io.InputStream;
import java.util.ArrayDeque;

public abstract class M_2 {
    public final ArrayDeque<Object> b = new ArrayDeque<>();
    public boolean cancelled;

    public abstract void c(InputStream response, int length);

    public abstract void b(Throwable error);

    public void a() {
        cancelled = true;
    }
}
