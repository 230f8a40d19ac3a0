// Stand-in for Fresco's ProducerContext (obfuscated): the request being produced, its callbacks, whether it wants intermediate results, and its cancellation.
package com.facebook.imagepipeline.producers;

import com.facebook.imagepipeline.request.ImageRequest;

import java.util.ArrayList;
import java.util.List;

public class d_2 {
    public final ImageRequest a;
    public final List<e_2> callbacks = new ArrayList<>();
    public boolean intermediateResultExpected;
    public boolean cancelled;

    public d_2(ImageRequest request) {
        a = request;
    }

    public static void b(List<?> callbacks) {
        if (callbacks != null) for (Object callback : callbacks) ((e_2) callback).b();
    }

    public static void c(List<?> callbacks) {
        if (callbacks != null) for (Object callback : callbacks) ((e_2) callback).c();
    }

    public static void d(List<?> callbacks) {
        if (callbacks != null) for (Object callback : callbacks) ((e_2) callback).d();
    }

    public void e() {
        cancelled = true;
        for (e_2 callback : callbacks) callback.a();
    }

    public boolean f() {
        return intermediateResultExpected;
    }
}
