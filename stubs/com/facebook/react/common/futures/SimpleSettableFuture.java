// Stand-in for React Native's SimpleSettableFuture, on Java's CompletableFuture.
package com.facebook.react.common.futures;

import java.util.concurrent.CompletableFuture;

public class SimpleSettableFuture<T> extends CompletableFuture<T> {
    public void set(T value) {
        // A second set() is ignored here; React Native's throws.
        complete(value);
    }
}
