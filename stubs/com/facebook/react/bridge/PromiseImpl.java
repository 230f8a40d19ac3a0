// Stand-in for React Native's PromiseImpl: keeps what the promise was settled with.
package com.facebook.react.bridge;

public class PromiseImpl implements Promise {
    public Object value;
    public String code;
    public String message;
    public Throwable error;

    @Override
    public void resolve(Object value) {
        // Each settle overwrites these; React Native's promise ignores all but the first.
        this.value = value;
    }

    @Override
    public void reject(String code, String message) {
        reject(code, message, null);
    }

    @Override
    public void reject(String code, String message, Throwable error) {
        this.code = code;
        this.message = message;
        this.error = error;
    }
}
