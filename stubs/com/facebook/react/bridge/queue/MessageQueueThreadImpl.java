// Stand-in for React Native's MessageQueueThreadImpl: Companion.a(future) is a new queue thread's body, which hands its looper on and loops.
package com.facebook.react.bridge.queue;

import android.os.Looper;

import com.facebook.react.common.futures.SimpleSettableFuture;

public class MessageQueueThreadImpl {
    public static final class Companion {
        @SuppressWarnings("unchecked")
        public static void a(SimpleSettableFuture<?> looperFuture) {
            Looper.prepare();
            ((SimpleSettableFuture<Looper>) looperFuture).set(Looper.myLooper());
            Looper.loop();
        }
    }
}
